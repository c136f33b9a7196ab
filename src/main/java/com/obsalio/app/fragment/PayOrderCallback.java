/*
 * Handles the order reply for PayFragment. With ret 0, the payment URL from the reply opens in a
 * full-screen, non-cancelable SDKActivity web screen and the current activity finishes. Any other
 * ret is shown as a toast and logged.
 */
package com.obsalio.app.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.obsalio.app.SDKActivity;
import com.obsalio.bean.ObjectBean;
import com.obsalio.bean.OrderInfoBean;
import com.obsalio.util.R;
import com.obsalio.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PayOrderCallback implements Callback<ObjectBean<OrderInfoBean>> {
    final PayFragment fragment;
    PayOrderCallback(PayFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Call<ObjectBean<OrderInfoBean>> call, Response<ObjectBean<OrderInfoBean>> response) {
        fragment.logger.debug(response.toString());
        // A non-2xx reply is logged above but otherwise ignored, leaving the pay screen open.
        if (response.isSuccessful()) {
            ObjectBean<OrderInfoBean> body = response.body();
            if (body.getRet() == 0) {
                fragment.logger.debug(body.getMsg());
                Bundle param = new Bundle();
                param.putString("KEY_HTML_URL", body.data.getUrl());
                Intent intent = new Intent();
                intent.putExtras(param);
                intent.putExtra("KEY_CANCELABLE", false);
                intent.putExtra("KEY_THEME", R.Style.fullScreenActivity);
                intent.putExtra("KEY_POSITION", SDKActivity.HTMLWEB);
                intent.setClass(fragment.context, SDKActivity.class);
                fragment.context.startActivity(intent);
                // Finishing after startActivity means leaving the web page does not come back to
                // this screen.
                fragment.finishActivity();
            } else {
                Util.showToastShort(fragment.context, body.getMsg());
                fragment.logger.error(body.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<ObjectBean<OrderInfoBean>> call, Throwable t) {
        // A failure is only logged; the user sees no toast.
        fragment.logger.error(t.getMessage());
    }
}
