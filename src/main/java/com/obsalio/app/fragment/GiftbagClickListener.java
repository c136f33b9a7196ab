package com.obsalio.app.fragment;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obsalio.bean.GiftbagBean;
import com.obsalio.config.SdkConfig;
import com.obsalio.util.R;
import com.obsalio.util.Util;

final class GiftbagClickListener implements View.OnClickListener {
    final GiftbagFragment owner;
    GiftbagClickListener(final GiftbagFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.Id.headerClose) {
            owner.finishActivity();
        }
        // Back leaves the detail view, shows the list header again and reloads the gift list.
        if (id == R.Id.headerBack) {
            owner.detailLayout.setVisibility(View.GONE);
            owner.listLayout.setVisibility(View.VISIBLE);
            owner.submitRequest(SdkConfig.getInstance().getLibaoUrl, "");
        }
        if (id == R.Id.giftItemBtnOperat) {
            owner.detailLayout.setVisibility(View.VISIBLE);
            owner.listLayout.setVisibility(View.GONE);
            // The button's tag must hold the GiftbagBean bound to that row, or this cast fails.
            GiftbagBean bag = (GiftbagBean) v.getTag();
            owner.logger.debug(bag.getCardNum());
            ImageLoader.getInstance().displayImage(bag.getLogo(), owner.logoImage, owner.displayOptions, owner.imageLoadingListener);
            owner.nameView.setText(bag.getName());
            owner.contentView.setText(bag.getCardContent());
            // Shows the stored card number first; for a gift not yet received, requestCardNum asks
            // for a card and GetCardCallback overwrites this text.
            owner.cardNumView.setText(bag.getCardNum());
            if (bag.isReceived()) {
                owner.cardNumView.setText(bag.getCardNum());
            } else {
                owner.requestCardNum(bag.getCardTypeId());
            }
        }
        if (id == R.Id.giftbagDetailOperat) {
            // Copies whatever cardNumView shows right now, so it may be the old number if a card
            // request hasn't returned yet.
            String text = owner.cardNumView.getText().toString();
            Util.putToClip(owner.context, text);
            Util.showToastShort(owner.context, R.StringRes.copyTo);
            owner.logger.debug(Util.getByClip(owner.context));
        }
    }
}
