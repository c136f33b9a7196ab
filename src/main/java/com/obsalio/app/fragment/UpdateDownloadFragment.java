/*
 * Downloads an update package and hands it to the installer. initData reads the UpGrdBean argument
 * and works out the target path. createView builds the progress UI, and onActivityCreated starts a
 * DownloadRunnable thread. That thread and DownloadHandlerCallback share this fragment's
 * package-private fields: the thread writes progress and reads cancelled, and the handler carries
 * progress, finish and error messages back to the UI.
 */
package com.obsalio.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obsalio.api.InitListener;
import com.obsalio.bean.UpGrdBean;
import com.obsalio.config.SdkConfig;
import com.obsalio.util.Callbacks;
import com.obsalio.util.Logger;
import com.obsalio.util.R;

import java.io.File;
import java.io.IOException;

/**
 * apk下载fragment
 */
public final class UpdateDownloadFragment extends BaseFragment implements View.OnClickListener{

    public UpdateDownloadFragment() {
        TAG = "DownloadFragment";
        logger = Logger.getLogger(TAG, "SDK7477");
        // These codes are the what values that DownloadHandlerCallback switches on.
        msgProgress = 1;
        msgFinish = 2;
        msgError = 3;
        // Handler(Callback) binds to the looper of the thread running this constructor, so the
        // messages are handled on that thread.
        handler = new Handler(new DownloadHandlerCallback(this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initData() {
        // The listener is captured here so the cancel button can notify it later.
        initListener = Callbacks.initListener;
        this.cancelled = false;
        saveDir = SdkConfig.getInstance().getDownloadDir();
        // Missing arguments or a missing entity finish the activity instead of preparing a
        // download.
        if (getArguments() == null) {
            logger.error("getArguments() is null");
            this.finishActivity();
        } else {
            upgradeInfo = (UpGrdBean) getArguments().get("KEY_EXTRAS_ENTITY");
            if (upgradeInfo == null) {
                logger.error("mUpinfo is null");
                this.finishActivity();
            } else {
                // For example, saveDir "/sdcard/dl" and file name "app.apk" give
                // "/sdcard/dl/app.apk".
                String path = (new StringBuilder(String.valueOf(saveDir))).append("/")
                        .append(upgradeInfo.getFileName()).toString();
                // Rejects names that resolve outside saveDir or into a subdirectory of it, such as
                // "../x.apk" or "sub/x.apk".
                if (!isDirectChild(String.valueOf(saveDir), path)) {
                    logger.error("invalid fileName: " + upgradeInfo.getFileName());
                    this.finishActivity();
                    return;
                }
                downloadUrl = upgradeInfo.getDownloadUrl();
                logger.info("apkDwonUrl==" + downloadUrl);
                apkPath = path;
                logger.info("apkPath==" + apkPath);
            }
        }
    }

    private static boolean isDirectChild(String dir, String path) {
        try {
            // getCanonicalFile resolves ".", ".." and symbolic links, so the parent comparison
            // works on real paths; an IOException counts as not a child.
            File parent = new File(path).getCanonicalFile().getParentFile();
            return parent != null && parent.equals(new File(dir).getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected final View createView(LayoutInflater inflater,
            ViewGroup container) {
        if (rootView == null) {
            rootView = inflater.inflate(R.Layout.dialogDownload, container, false);
            progressBar = (ProgressBar) rootView.findViewById(R.Id.downloadPbProgress);
            progressText = (TextView) rootView.findViewById(R.Id.downloadPbProgressText);
            this.cancelButton = (TextView) rootView.findViewById(R.Id.downloadBtnCancel);
            
            // A forced update hides the cancel button, so the user cannot leave the download.
            if (upgradeInfo.isForceUpdate()) {
                cancelButton.setVisibility(View.GONE);
            } else {
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setOnClickListener(this);
            }
        }
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new download thread starts each time this runs.
        new Thread(new DownloadRunnable(this, downloadUrl, saveDir, apkPath)).start();
    }
    
    @Override
    public final void onClick(View v) {
        if (v == cancelButton) {
            // Setting cancelled stops the download loop after its current chunk. The activity is
            // then finished and the captured listener's onInitComplete is called.
            this.cancelled = true;
            this.finishActivity();
            if (initListener != null) {
                initListener.onInitComplete();
            }
        }
    }
    
    @Override
    public final boolean isCancelable() {
        // Overrides the base default of true.
        return false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }
    
    boolean cancelled;
    TextView progressText;
    ProgressBar progressBar;
    private View rootView;
    private String downloadUrl;
    private UpGrdBean upgradeInfo;
    private TextView cancelButton;
    String apkPath;
    int progress;
    private String saveDir;
    
    private InitListener initListener;
    
    private final String TAG;
    final Logger logger;
    
    final int msgProgress;
    final int msgFinish;
    final int msgError;
    Handler handler;

}
