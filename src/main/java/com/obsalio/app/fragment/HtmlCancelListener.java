/*
 * Cancel handler for the page-loading dialog; it only closes the dialog and leaves the page
 * loading.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

final class HtmlCancelListener implements DialogInterface.OnCancelListener {
	
	final HtmlFragment fragment;

	HtmlCancelListener(HtmlFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}
	
}
