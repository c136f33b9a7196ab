package com.obsalio.app.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 使用DialogFragment包裹一个Dialog
 */
public final class DialogHostFragment extends DialogFragment
{
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// Restored by the system, the fragment has lost its dialog: it shows none and goes.
		if (dialog == null)
		{
			setShowsDialog(false);
			dismissAllowingStateLoss();
		}
		return dialog;
	}
	
	public void setDialog(Dialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onCancel(DialogInterface dialog)
	{
		super.onCancel(dialog);
		if (cancelListener != null)
			cancelListener.onCancel(dialog);
	}
	
	private Dialog dialog;
	
	private DialogInterface.OnCancelListener cancelListener;
}
