package com.obsalio.app.fragment;

import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadRunnable implements Runnable {

    DownloadRunnable(UpdateDownloadFragment downloadfragment, String s, String s1, String s2) {
        owner = downloadfragment;
        downloadUrl = s;
        saveDir = s1;
        apkPath = s2;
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
                file.mkdir();
            }
            File apkFile = new File(apkPath);
            FileOutputStream fos = new FileOutputStream(apkFile);
            int count = 0;
            byte buf[] = new byte[1024];
            do {
                int numread = is.read(buf);
                if (numread <= 0) {
                    //下载完成通知安装
                    owner.handler.sendEmptyMessage(2);
                    break;
                }
                count += numread;
                owner.progress = (int) (((float) count / (float) length) * 100F);
                //更新进度
                owner.handler.sendEmptyMessage(1);
                fos.write(buf, 0, numread);
            } while (!owner.cancelled);
            fos.close();
            is.close();
        } catch (Exception e) {
            Message msg1 = owner.handler.obtainMessage();
            msg1.obj = e;
            msg1.what = 3;
            owner.handler.sendMessage(msg1);
            e.printStackTrace();
        }
    }

    private final String downloadUrl;
    private final String saveDir;
    private final String apkPath;
    final UpdateDownloadFragment owner;

}
