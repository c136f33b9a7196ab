/*
 * Handles, on the looper of UpdateDownloadFragment's handler, the messages from the download
 * thread. 1 redraws the progress bar and text, 2 launches the package installer for the finished
 * file, and 3 reports an error and closes the screen.
 */
package com.obsalio.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.obsalio.util.Util;

import java.io.File;

final class DownloadHandlerCallback implements android.os.Handler.Callback {

    DownloadHandlerCallback(UpdateDownloadFragment fragment) {
        owner = fragment;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.progressBar.setProgress(owner.progress);
                owner.progressText.setText((new StringBuilder(String.valueOf(owner.progress)))
                        .append("%").toString());
                break;
            case 2:
                owner.finishActivity();
                File apkFile = new File(owner.apkPath);
                // If the file is missing, an error message is posted back through the same handler
                // instead of launching the installer.
                if (!apkFile.exists()) {
                    Message errorMsg = owner.handler.obtainMessage();
                    errorMsg.obj = "apkPath not exists";
                    errorMsg.what = owner.msgError;
                    owner.handler.sendMessage(errorMsg);
                    break;
                }
                Intent installIntent = new Intent("android.intent.action.VIEW");
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.setDataAndType(Uri.parse((new StringBuilder("file://"))
                        .append(apkFile.toString()).toString()),
                        "application/vnd.android.package-archive");
                owner.context.startActivity(installIntent);
                owner.finishActivity();
                break;
            case 3:
                Util.showToastShort(owner.context, "error!");
                // msg.obj is a String when posted above and an Exception when posted by
                // DownloadRunnable; toString covers both.
                owner.logger.error(msg.obj.toString());
                // Needs the fragment still attached, since getActivity is used directly; result
                // code 1010 is set before the activity finishes.
                owner.getActivity().setResult(1010);
                owner.finishActivity();
            // Case 3 falls through to here. Every path returns false, so the Handler's own
            // handleMessage also runs.
            default:
                return false;
        }
        return false;
    }

    final UpdateDownloadFragment owner;
}
