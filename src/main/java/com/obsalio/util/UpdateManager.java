/*
 * Shows an update prompt filled from the upgrade info and, when the player confirms, opens
 * SDKActivity at its download screen with that same info. start() builds and shows the dialog in
 * one call, so it must run where a dialog can be shown.
 */
package com.obsalio.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.obsalio.app.SDKActivity;
import com.obsalio.app.dialog.UpdateDialogBuilder;
import com.obsalio.bean.UpGrdBean;

/**
 * 检查更新：弹出版本更新提示，确认后打开下载界面（SDKActivity 5）。
 * 下载界面自己把文件存到 SdkConfig 的下载目录，也就是调用方传入的 dir。
 */
public final class UpdateManager {

	private final Context context;
	private final UpGrdBean upgradeInfo;

	public UpdateManager(Context context, String dir, UpGrdBean upgradeInfo) {
		this.context = context;
		this.upgradeInfo = upgradeInfo;
	}

	public void start() {
		UpdateDialogBuilder builder = new UpdateDialogBuilder(context);
		builder.setVersionName(upgradeInfo.getVersionName());
		builder.setFileSize(upgradeInfo.getFileSize());
		builder.setUpdateTime(DateUtil.formatDate(upgradeInfo.getUpdateTime()));
		builder.setUpdateContent(upgradeInfo.getUpdateContent());
		builder.setForceUpdate(upgradeInfo.isForceUpdate());
		builder.setOkListener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// 与 InitFragment 打开下载界面时的参数相同
				Intent intent = new Intent(context, SDKActivity.class);
				Bundle bundle = new Bundle();
				// The whole upgrade info travels as one serializable extra, so the download screen
				// gets the same version and file details the prompt showed.
				bundle.putSerializable("KEY_EXTRAS_ENTITY", upgradeInfo);
				intent.putExtras(bundle);
				intent.putExtra("KEY_CANCELABLE", false);
				intent.putExtra("KEY_POSITION", SDKActivity.DOWNLOAD);
				context.startActivity(intent);
			}
		});
		builder.show();
	}
}
