/*
 * Retrofit callback for a card request made on behalf of GiftbagFragment. A successful reply with
 * ret 0 and data writes the returned card number into the fragment's cardNumView. A nonzero ret
 * only logs the server message.
 */
package com.obsalio.app.fragment;

import com.obsalio.bean.GetCardBean;
import com.obsalio.bean.ObjectBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class GetCardCallback implements Callback<ObjectBean<GetCardBean>> {
    final GiftbagFragment owner;

    GetCardCallback(GiftbagFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Call<ObjectBean<GetCardBean>> call, Response<ObjectBean<GetCardBean>> response) {
        // The whole response is logged before any check, so HTTP errors appear in the log too.
        owner.logger.debug(response.toString());
        // cardNumView changes only when ret is 0 and data is present; otherwise it keeps the number
        // shown on click.
        if (response.isSuccessful()) {
            ObjectBean<GetCardBean> getcardBean = response.body();
            if (getcardBean.getRet() == 0) {
                if (getcardBean.data != null) {
                    owner.cardNumView.setText(getcardBean.data.getCardNum());
                }
            } else {
                owner.logger.error(getcardBean.getMsg());
            }
        }
    }

    @Override
    public final void onFailure(Call<ObjectBean<GetCardBean>> call, Throwable t) {
        owner.logger.error(t.getMessage());
    }
}
