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
        // Each view is checked separately; the call goes through a confirm dialog first.
        if (v == helpFragment.callLayout) {
            AlertDialogBuilder callPhoneDialog = new AlertDialogBuilder(helpFragment.context);
            callPhoneDialog.setTitleText(helpFragment.context.getString(R.StringRes.tip));
            callPhoneDialog.setMessageText(helpFragment.context.getString(R.StringRes.callPhone));
            callPhoneDialog.setPositiveListener(new CallConfirmListener(this));
            callPhoneDialog.setNegativeListener(new DialogDismissListener(this));
            callPhoneDialog.show();
        }
        if (v == helpFragment.copyPhoneLayout) {
            // Copies the number shown in the view.
            String text = helpFragment.copyText.getText().toString();
            Util.putToClip(helpFragment.context, text);
            Util.showToastShort(helpFragment.context, R.StringRes.copyTo);
            helpFragment.logger.debug(Util.getByClip(helpFragment.context));
        }
        if (v == helpFragment.copyTextLayout) {
            // Copies the string resource, not the text shown in hintText.
            String text = helpFragment.getString(R.StringRes.wechat);
            Util.putToClip(helpFragment.context, text);
            Util.showToastShort(helpFragment.context, R.StringRes.copyTo);
            helpFragment.logger.debug(Util.getByClip(helpFragment.context));
        }
        // The info row only logs its text and does nothing else.
        if (v == helpFragment.infoLayout) {
            String text = helpFragment.infoText.getText().toString();
            helpFragment.logger.debug(text);

        }
    }
}
