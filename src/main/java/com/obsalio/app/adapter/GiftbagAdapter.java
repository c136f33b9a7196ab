/*
 * Binds GiftbagBean rows into a list. Each row loads the bean's logo through the ImageLoader
 * singleton and shows its name. The card line and the button label switch on isReceived. The
 * button carries the bean as its tag, and its click goes to the listener from setClickListener,
 * which can read from the clicked view which bag was pressed.
 */
package com.obsalio.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obsalio.bean.GiftbagBean;
import com.obsalio.util.R;

import java.util.List;

/**
 * 礼包列表：每行的领取按钮带着该行的礼包（tag），点击交给礼包界面的监听
 */
public class GiftbagAdapter extends BaseAdapter {

	private final Context context;
	private final List<GiftbagBean> giftbags;
	/**
	 * Stays null until setClickListener runs, so rows bound before then get a null click listener
	 * on their button.
	 */
	private View.OnClickListener clickListener;

	public GiftbagAdapter(Context context, List<GiftbagBean> giftbags) {
		this.context = context;
		this.giftbags = giftbags;
	}

	public void setClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	public GiftbagBean getGiftbag(int position) {
		return giftbags.get(position);
	}

	@Override
	public int getCount() {
		return giftbags.size();
	}

	@Override
	public Object getItem(int position) {
		return giftbags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.Layout.itemLvGiftbag, parent, false);
		}
		GiftbagBean bag = giftbags.get(position);
		ImageLoader.getInstance().displayImage(bag.getLogo(), (ImageView) view.findViewById(R.Id.giftItemIvIcon));
		((TextView) view.findViewById(R.Id.giftItemTvName)).setText(bag.getName());
		// 已领取的显示卡号，未领取的显示礼包内容
		TextView cardView = (TextView) view.findViewById(R.Id.giftItemTvCardnum);
		Button operateButton = (Button) view.findViewById(R.Id.giftItemBtnOperat);
		if (bag.isReceived()) {
			// The card number is appended to a string resource prefix, so a null card number shows
			// as the text null.
			cardView.setText(context.getString(R.StringRes.cardNumber) + bag.getCardNum());
			operateButton.setText(R.StringRes.alreadyReceive);
		} else {
			cardView.setText(bag.getCardContent());
			operateButton.setText(R.StringRes.receive);
		}
		operateButton.setTag(bag);
		operateButton.setOnClickListener(clickListener);
		return view;
	}
}
