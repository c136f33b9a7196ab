/*
 * Downloads the update file in the background. It streams downloadUrl into apkPath in 1024-byte
 * chunks, stores the percentage in the fragment, and sends progress, finish or error messages
 * through the fragment's handler. The loop ends at end of stream or once the fragment's cancelled
 * flag is set.
 */
package com.obsalio.app.fragment;

import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadRunnable implements Runnable {

    DownloadRunnable(UpdateDownloadFragment fragment, String downloadUrl, String saveDir, String apkPath) {
        owner = fragment;
        this.downloadUrl = downloadUrl;
        this.saveDir = saveDir;
        this.apkPath = apkPath;
    }

    @Override
    public final void run() {
        try {
            URL url = new URL(downloadUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            int length = conn.getContentLength();
            InputStream is = conn.getInputStream();
            File file = new File(saveDir);
            if (!file.exists()) {
                // mkdir creates only the last directory level, and its result is not checked.
                file.mkdir();
            }
            File apkFile = new File(apkPath);
            FileOutputStream fos = new FileOutputStream(apkFile);
            int count = 0;
            byte buf[] = new byte[1024];
            do {
                int numread = is.read(buf);
                // read returns -1 at end of stream. Only this exit sends the finish message, so a
                // cancelled download ends without one.
                if (numread <= 0) {
                    //下载完成通知安装
                    owner.handler.sendEmptyMessage(owner.msgFinish);
                    break;
                }
                count += numread;
                // Percentage of the declared length: 512 KiB read of 2048 KiB gives 25. If the
                // server declares no length, getContentLength is -1 and the value comes out
                // negative.
                owner.progress = (int) (((float) count / (float) length) * 100F);
                //更新进度
                owner.handler.sendEmptyMessage(owner.msgProgress);
                fos.write(buf, 0, numread);
            } while (!owner.cancelled);
            fos.close();
            is.close();
        } catch (Exception e) {
            // Any exception, such as a bad URL or an I/O failure, is sent as msg.obj with the
            // error code, for DownloadHandlerCallback to report.
            Message msg = owner.handler.obtainMessage();
            msg.obj = e;
            msg.what = owner.msgError;
            owner.handler.sendMessage(msg);
            e.printStackTrace();
        }
    }

    private final String downloadUrl;
    private final String saveDir;
    private final String apkPath;
    final UpdateDownloadFragment owner;

}
