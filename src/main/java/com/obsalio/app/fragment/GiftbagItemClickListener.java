package com.obsalio.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obsalio.bean.GiftbagBean;

/**
 * 实现礼包列表的item点击处理类
 */
final class GiftbagItemClickListener implements AdapterView.OnItemClickListener{

    private final GiftbagFragment fragment;

    GiftbagItemClickListener(GiftbagFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.logger.debug("GitbagListView Item Click" + position);
        // Only clicks on the fragment's list look up the gift bag at that position. Other clicks
        // are only logged.
        if(parent == fragment.listView){
            GiftbagBean giftbag = fragment.adapter.getGiftbag(position);
            fragment.logger.info(giftbag.getName());
        }
    }
}
