/*
 * One click handler serves every HelpFragment row, telling them apart by id or by comparing the
 * clicked view with the fragment's package-private fields. The phone row opens a confirm dialog
 * whose buttons are CallConfirmListener and DialogDismissListener. The QQ and WeChat rows copy
 * text to the clipboard and show a short toast, and the close header finishes the activity.
 */
package com.obsalio.app.fragment;

import android.view.View;

import com.obsalio.app.dialog.AlertDialogBuilder;
import com.obsalio.util.R;
import com.obsalio.util.Util;

final class HelpClickListener implements View.OnClickListener {
    final HelpFragment helpFragment;

    HelpClickListener(HelpFragment helpFragment) {
        this.helpFragment = helpFragment;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.Id.headerClose) {
            helpFragment.finishActivity();
        }
        if (v == helpFragment.callLayout) {
            // Nothing is dialed here; a call starts only from the dialog's positive button.
            AlertDialogBuilder callPhoneDialog = new AlertDialogBuilder(helpFragment.context);
            callPhoneDialog.setTitle(helpFragment.context.getString(R.StringRes.tip));
            callPhoneDialog.setMessage(helpFragment.context.getString(R.StringRes.callPhone));
            callPhoneDialog.setPositiveListener(new CallConfirmListener(this));
            callPhoneDialog.setNegativeListener(new DialogDismissListener(this));
            callPhoneDialog.show();
        }
        if (v == helpFragment.qqLayout) {
            String text = helpFragment.qqText.getText().toString();
            Util.putToClip(helpFragment.context, text);
            Util.showToastShort(helpFragment.context, R.StringRes.copyTo);
            // The clipboard is read back after the copy and its content logged.
            helpFragment.logger.debug(Util.getByClip(helpFragment.context));
        }
        if (v == helpFragment.wechatLayout) {
            // Copies the string resource, not the text shown in wechatText.
            String text = helpFragment.getString(R.StringRes.wechat);
            Util.putToClip(helpFragment.context, text);
            Util.showToastShort(helpFragment.context, R.StringRes.copyTo);
            helpFragment.logger.debug(Util.getByClip(helpFragment.context));
        }
        // The service time row only logs its text and does nothing else.
        if (v == helpFragment.timeLayout) {
            String text = helpFragment.timeText.getText().toString();
            helpFragment.logger.debug(text);

        }
    }
}
