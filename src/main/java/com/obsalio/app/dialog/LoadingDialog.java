/*
 * A title-less Dialog over the dialogLoading layout. Its one text view is found once in the
 * constructor and rewritten by setMessage; showing and dismissing are left to Dialog.
 */
package com.obsalio.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.obsalio.util.R;

/**
 * 加载中弹出框：转圈进度和提示文字
 */
public class LoadingDialog extends Dialog {

	private final TextView messageView;

	public LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.Layout.dialogLoading);
		messageView = (TextView) findViewById(R.Id.loadingTvTxt);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}
}
