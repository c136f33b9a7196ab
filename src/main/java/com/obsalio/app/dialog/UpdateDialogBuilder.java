/*
 * A title-less Dialog over dialogUpinfo, filled in through setters. Version, size and date each
 * get a string resource prefix, and the update content is set as given. The OK button goes to
 * okListener as BUTTON_POSITIVE. The cancel button and the close view both go to cancelListener as
 * BUTTON_NEGATIVE, so both exits behave the same.
 */
package com.obsalio.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.obsalio.util.R;

/**
 * 版本更新弹出框：版本、大小、日期和更新内容。
 * 强制更新时隐藏取消和关闭按钮；没有监听的按钮只关闭弹出框。
 */
public class UpdateDialogBuilder extends Dialog implements View.OnClickListener {

	private final TextView versionView;
	private final TextView sizeView;
	private final TextView dateView;
	private final TextView contentView;
	private final Button okButton;
	private final Button cancelButton;
	private final View closeView;

	private DialogInterface.OnClickListener okListener;
	private DialogInterface.OnClickListener cancelListener;

	public UpdateDialogBuilder(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.Layout.dialogUpinfo);
		versionView = (TextView) findViewById(R.Id.updateTvVersion);
		sizeView = (TextView) findViewById(R.Id.updateTvSize);
		dateView = (TextView) findViewById(R.Id.updateTvUpdate);
		contentView = (TextView) findViewById(R.Id.updateTvMsg);
		okButton = (Button) findViewById(R.Id.updateBtnOk);
		cancelButton = (Button) findViewById(R.Id.updateBtnCancel);
		closeView = findViewById(R.Id.updateClose);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		closeView.setOnClickListener(this);
	}

	public void setVersionName(String versionName) {
		// The value is appended straight after the prefix with no separator, so a prefix "Version:
		// " and versionName "2.1" give "Version: 2.1", and the resource must supply any spacing.
		versionView.setText(getContext().getString(R.StringRes.lastestVersion) + versionName);
	}

	public void setFileSize(String fileSize) {
		sizeView.setText(getContext().getString(R.StringRes.fileSize) + fileSize);
	}

	public void setUpdateTime(String updateTime) {
		dateView.setText(getContext().getString(R.StringRes.updateDate) + updateTime);
	}

	public void setUpdateContent(String updateContent) {
		contentView.setText(updateContent);
	}

	/**
	 * 强制更新时不能取消
	 */
	public void setForceUpdate(boolean forceUpdate) {
		// Both exits always get the same visibility; calling setForceUpdate(false) shows them
		// again.
		int visibility = forceUpdate ? View.GONE : View.VISIBLE;
		cancelButton.setVisibility(visibility);
		closeView.setVisibility(visibility);
	}

	public void setOkListener(DialogInterface.OnClickListener listener) {
		okListener = listener;
	}

	public void setCancelListener(DialogInterface.OnClickListener listener) {
		cancelListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v == okButton) {
			// With a listener set, the dialog stays up until that listener dismisses it, so a
			// forced update can keep it open.
			if (okListener != null) {
				okListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
			} else {
				dismiss();
			}
		} else if (v == cancelButton || v == closeView) {
			if (cancelListener != null) {
				cancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
			} else {
				dismiss();
			}
		}
	}
}
