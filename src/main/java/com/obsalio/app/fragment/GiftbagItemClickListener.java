package com.obsalio.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obsalio.bean.GiftbagBean;

/**
 * 实现礼包列表的item点击处理类
 */
final class GiftbagItemClickListener implements AdapterView.OnItemClickListener{

    private final GiftbagFragment mFragment;

    GiftbagItemClickListener(GiftbagFragment fragment){
        this.mFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mFragment.logger.debug("GitbagListView Item Click" + position);
        // Only clicks on the fragment's list look up the gift bag at that position. Other clicks
        // are only logged.
        if(parent == mFragment.listView){
            GiftbagBean giftbag = mFragment.adapter.getGiftbag(position);
            mFragment.logger.info(giftbag.getName());
        }
    }
}
