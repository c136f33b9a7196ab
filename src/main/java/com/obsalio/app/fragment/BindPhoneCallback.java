/*
 * Handles the reply to the final bind-phone request started by SafetyCheckSmsCodeCallback. On ret
 * 0 it records the phone on the account and through Util.updatePhone, hides the bind form, shows
 * the bound view and shows the number. Any other ret shows and logs the server message.
 */
package com.obsalio.app.fragment;

import android.view.View;

import com.obsalio.bean.DefaultBean;
import com.obsalio.bean.ObjectBean;
import com.obsalio.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class BindPhoneCallback implements Callback<ObjectBean<DefaultBean>> {
    final SafetyFragment fragment;
    private final String phone;

    BindPhoneCallback(SafetyFragment safetyFragment, String phone) {
        this.fragment = safetyFragment;
        this.phone = phone;
    }

    @Override
    public final void onResponse(Call<ObjectBean<DefaultBean>> call, Response<ObjectBean<DefaultBean>> response) {
        // An unsuccessful HTTP reply is ignored and a network failure is only logged, so the form
        // stays as it was.
        if (response.isSuccessful()) {
            ObjectBean<DefaultBean> info = response.body();
            if (info.getRet() == 0) {
                this.fragment.account.setPhone(this.phone);
                Util.updatePhone(this.fragment.context, this.phone);
                this.fragment.bindLayout.setVisibility(View.GONE);
                this.fragment.boundLayout.setVisibility(View.VISIBLE);
                this.fragment.maskedPhoneText.setText(this.phone);
            } else {
                Util.showToastShort(this.fragment.context, info.getMsg());
                this.fragment.logger.error(info.getMsg());
            }
        }
    }

    @Override
    public final void onFailure(Call<ObjectBean<DefaultBean>> call, Throwable t) {
        this.fragment.logger.error(t.getMessage());
    }
}
