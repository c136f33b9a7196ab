/*
 * Customer-service screen with phone, QQ, WeChat and service-hours rows, all wired to one
 * HelpClickListener. Dialing goes through requestCallPermission and dialPhone. With CALL_PHONE
 * already granted, the number shown in phoneText is called at once; otherwise the permission is
 * requested and onRequestPermissionsResult dials only if it is granted. The row views and some
 * text views are package-private so the listener can read them.
 */
package com.obsalio.app.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsalio.util.Logger;
import com.obsalio.util.R;
import com.obsalio.util.Util;

public final class HelpFragment extends BaseFragment {
    private final String TAG = "HelpFragment";
    final Logger logger = Logger.getLogger(TAG, "SDK7477");
    /**
     * A final int with a constant initializer is a compile-time constant, which lets it be the
     * case label in onRequestPermissionsResult; it must equal the code passed to
     * requestPermissions.
     */
    private final int callPermissionRequestCode = 1;
    /**
     * A single listener instance, created with the fragment, handles every row and the close
     * header.
     */
    private View.OnClickListener clickListener = new HelpClickListener(this);

    private View rootView;

    LinearLayout callLayout;
    LinearLayout qqLayout;
    LinearLayout wechatLayout;
    LinearLayout timeLayout;

    private TextView phoneText;
    TextView qqText;
    private TextView wechatText;
    TextView timeText;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected final void initData() {
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated and wired once, and later calls return the same view tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.Layout.fmtHelp, container, false);

            rootView.findViewById(R.Id.headerClose).setOnClickListener(clickListener);

            phoneText = rootView.findViewById(R.Id.cusmserTvCallphone);
            callLayout = rootView.findViewById(R.Id.cusmserLlCallphone);
            callLayout.setOnClickListener(clickListener);

            qqText = rootView.findViewById(R.Id.cusmserTvQq);
            qqLayout = rootView.findViewById(R.Id.cusmserLlQq);
            qqLayout.setOnClickListener(clickListener);

            wechatText = rootView.findViewById(R.Id.cusmserTvWechat);
            wechatLayout = rootView.findViewById(R.Id.cusmserLlWechat);
            wechatLayout.setOnClickListener(clickListener);

            timeText = rootView.findViewById(R.Id.cusmserTvTime);
            timeLayout = rootView.findViewById(R.Id.cusmserLlTime);
            timeLayout.setOnClickListener(clickListener);

        }

        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    final void dialPhone() {
        // The tel: URI is built from whatever phoneText holds at call time, and ACTION_CALL needs
        // the CALL_PHONE permission that requestCallPermission checks first.
        String phoneNumber = phoneText.getText().toString();
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNumber));
        //直接拨打电话
        startActivity(intent);
    }

    // dials at once when CALL_PHONE is granted, otherwise asks for it first
    final void requestCallPermission() {
        // Context.checkSelfPermission exists only from API 23, so callers reach this only when
        // DeviceUtil.isRuntimePermissionRequired() is true.
        int hasCallPermission = context.checkSelfPermission(Manifest.permission.CALL_PHONE);
        if (hasCallPermission != PackageManager.PERMISSION_GRANTED) {
            // This is true after an earlier denial; the toast only explains, and the request below
            // runs either way.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                Util.showToastLong(context, "Please grant the permission this time");
            }
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, callPermissionRequestCode);
        } else {
            dialPhone();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case callPermissionRequestCode:
                // An interrupted request yields empty arrays, so the length is checked before
                // grantResults[0] is read; a denial only logs a warning.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialPhone();
                } else {
                    logger.warn("not permission call_phone");
                }
                break;
            default:
                break;
        }
    }
}
