/*
 * A title-less Dialog over the dialogWarn layout. The constructor finds the title, message and
 * both buttons and sends both buttons' clicks to this class's onClick. onClick calls the matching
 * DialogInterface listener with this dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE.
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
 * 提示弹出框：标题、内容、确定和取消按钮。
 * 没有设置取消监听或取消文字时只显示确定按钮；没有监听的按钮只关闭弹出框。
 */
public class AlertDialogBuilder extends Dialog implements View.OnClickListener {

	private final TextView titleView;
	private final TextView messageView;
	private final Button okButton;
	private final Button cancelButton;

	private DialogInterface.OnClickListener positiveListener;
	private DialogInterface.OnClickListener negativeListener;

	public AlertDialogBuilder(Context context) {
		super(context);
		// The no-title feature must be requested before setContentView, because the platform
		// rejects window feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.Layout.dialogWarn);
		titleView = (TextView) findViewById(R.Id.globalWarnTvTitle);
		messageView = (TextView) findViewById(R.Id.globalWarnTvMsg);
		okButton = (Button) findViewById(R.Id.globalWarnBtnOk);
		cancelButton = (Button) findViewById(R.Id.globalWarnBtnCancel);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		cancelButton.setVisibility(View.GONE);
	}

	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	public void setPositiveListener(DialogInterface.OnClickListener listener) {
		positiveListener = listener;
	}

	/**
	 * 设置取消按钮的监听，同时显示取消按钮
	 */
	public void setNegativeListener(DialogInterface.OnClickListener listener) {
		negativeListener = listener;
		cancelButton.setVisibility(View.VISIBLE);
	}

	public void setPositiveText(String text) {
		okButton.setText(text);
	}

	/**
	 * 设置取消按钮的文字，同时显示取消按钮
	 */
	public void setNegativeText(String text) {
		cancelButton.setText(text);
		cancelButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (v == okButton) {
			if (positiveListener != null) {
				// When a listener is set, the dialog stays open unless that listener dismisses it.
				positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
			} else {
				dismiss();
			}
		} else if (v == cancelButton) {
			if (negativeListener != null) {
				negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
			} else {
				dismiss();
			}
		}
	}
}
