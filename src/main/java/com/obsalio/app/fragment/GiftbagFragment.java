/*
 * Shows the current user's gift bags in a list. createView inflates and wires the layout once, but
 * on every call it configures the shared image loader and starts the signed gift bag list request
 * through submitRequest. onRequestSuccess then turns the reply into a GiftbagAdapter on listView.
 * The click listeners are built at construction and keep a reference back to this fragment,
 * reading package-private fields such as listView, adapter and logger, so those fields must be set
 * before clicks arrive. requestCardNum sends a separate signed card request whose reply goes to
 * GetCardCallback.
 */
package com.obsalio.app.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.obsalio.api.SDK7477;
import com.obsalio.app.adapter.GiftbagAdapter;
import com.obsalio.bean.ArrayBean;
import com.obsalio.config.SdkConfig;
import com.obsalio.data.UserInfo;
import com.obsalio.data.UserManager;
import com.obsalio.util.Logger;
import com.obsalio.util.R;
import com.obsalio.util.Util;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 礼包界面
 *
 */
public final class GiftbagFragment extends BaseFragment {

    private final String TAG = "GiftbagFragment";
	/**
	 * GiftbagItemClickListener also logs through this logger, reaching it from its fragment
	 * reference.
	 */
	final Logger logger = Logger.getLogger(TAG, "SDK7477");

	/**
	 * Inflated on the first createView and then kept, so a later createView returns the same view
	 * without finding or wiring its children again.
	 */
	private View rootView;
	
	private UserInfo userInfo;
    DisplayImageOptions displayOptions;

    LinearLayout listLayout;
    /**
     * Read together with adapter by GiftbagItemClickListener, which only looks up a gift bag when
     * the clicked list is this one.
     */
    ListView listView;
    /**
     * Replaced by a new adapter on each successful reply whose list is not empty.
     */
    GiftbagAdapter adapter;

    LinearLayout detailLayout;
    ImageView logoImage;
    TextView nameView;
    TextView contentView;
    TextView cardNumView;
    private Button copyButton;

    public GiftbagFragment() {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initData() {
		userInfo = UserManager.getCurrentUser();
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		if(rootView == null){
			rootView = inflater.inflate(R.Layout.fmtGiftbag, container, false);
            listLayout = (LinearLayout)rootView.findViewById(R.Id.giftbagLl);
            rootView.findViewById(R.Id.headerClose).setOnClickListener(clickListener);

            listView = (ListView)rootView.findViewById(R.Id.giftbagLv);
            listView.setOnItemClickListener(itemClickListener);

            detailLayout = (LinearLayout)rootView.findViewById(R.Id.giftbagLlDetail);

            logoImage = (ImageView)rootView.findViewById(R.Id.giftbagDetailIcon);
            nameView = (TextView)rootView.findViewById(R.Id.giftbagDetailName);
            contentView = (TextView)rootView.findViewById(R.Id.giftbagDetailContent);
            cardNumView = (TextView)rootView.findViewById(R.Id.giftbagDetailCardid);
            copyButton = (Button)rootView.findViewById(R.Id.giftbagDetailOperat);
            copyButton.setOnClickListener(clickListener);
		}
        // The loader settings are rebuilt and passed to init on every createView, not only the
        // first, even when rootView is reused.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        // Thread.NORM_PRIORITY is 5, so loader threads run at 5 - 2 = 3, below normal priority.
        builder.threadPriority(Thread.NORM_PRIORITY - 2);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.diskCacheSize(50 * 1024 * 1024); // 50 Mb
        // LIFO loads the most recently requested image first.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        builder.writeDebugLogs();
		ImageLoader.getInstance().init(builder.build());
        // Starts the list request each time the view is created, and the non-empty message puts up
        // a loading dialog.
        submitRequest(SdkConfig.getInstance().getLibaoUrl, "加载礼包...");
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
    @Override
    public void onPause() {
    	super.onPause();
    }
	
	@Override
	public void onDetach() {
	    super.onDetach();
	}

    /**
     * 请求指定礼包类型的卡号
     */
    void requestCardNum(String cardTypeId){
        // Uses the same signed parameters as the list request plus card_type_id. The sign is
        // computed from the map before it is added, so it covers the other five entries.
        Map<String, String> params = new HashMap<String, String>();
        params.put("appid", SDK7477.getInstance().getAppId(context));
        params.put("uid", UserManager.getCurrentUser().getUid());
        params.put("sid", SDK7477.getInstance().getServerId());
        params.put("card_type_id", cardTypeId);
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        params.put("sign", Util.getSign(params, SDK7477.getInstance().getAppKey(context)));
        // The reply goes to GetCardCallback, which is built with this fragment.
        httpService.getCardNum(params).enqueue(new GetCardCallback(this));
    }

    @Override
    public void submitRequest(String url, String msg, String... data){
        super.submitRequest(url, msg, data);

        // Only a message that Util.notEmpty accepts shows the loading dialog, and cancelling that
        // dialog is handled by DismissCancelListener.
        if(Util.notEmpty(msg)){
            showLoading(msg, new DismissCancelListener(this));
        }

        // Only the gift bag URL fills and sends params. Any other url gets just the super call and
        // the optional dialog.
        Map<String, String> params = new HashMap<String, String>();
        //礼包信息
        if(SdkConfig.getInstance().getLibaoUrl.equals(url)){
            params.put("appid", SDK7477.getInstance().getAppId(context));
            params.put("uid", UserManager.getCurrentUser().getUid());
            params.put("sid", SDK7477.getInstance().getServerId());
            params.put("ts", String.valueOf(System.currentTimeMillis()));
            // The sign is added last, computed with the app key from appid, uid, sid and ts.
            params.put("sign", Util.getSign(params, SDK7477.getInstance().getAppKey(context)));
            // onRequestSuccess acts only when the url it receives equals getLibaoUrl.
            sendGet(SdkConfig.getInstance().getLibaoUrl, params, this, SdkConfig.getInstance().getLibaoUrl);
        }
    }

    @Override
    public void onRequestSuccess(String url, Object data) {
        super.onRequestSuccess(url, data);
        // Loading is dismissed before parsing, so a reply that fails to parse does not leave the
        // dialog up.
        dismissLoading();
        if(SdkConfig.getInstance().getLibaoUrl.equals(url)){
            try{
                ArrayBean dataList = (ArrayBean)data;
                // A ret of 0 means success, and any other value shows the server's message as a
                // toast. On success an empty data list leaves the current adapter in place.
                if(dataList.getRet() == 0) {
                    //刷新界面
                    if (dataList.data.size() > 0) {
                        adapter = new GiftbagAdapter(context, dataList.data);
                        adapter.setClickListener(clickListener);
                        listView.setAdapter(adapter);
                    }
                }else{
                    Util.showToastShort(context, dataList.getMsg());
                }
            }catch (Exception e){
                // A reply that is not an ArrayBean, or any failure while building the adapter, is
                // only printed, and the list stays as it was.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestFail(String url, Object error) {
        super.onRequestFail(url, error);
        // Failure also closes the loading dialog, so a failed request does not leave it showing.
        dismissLoading();
        SdkConfig.getInstance();
    }

    /**
     * Field initializers run at construction, before createView, so the listeners exist when the
     * views are wired. One listener serves the header close button, the copy button and the
     * adapter's items.
     */
    private View.OnClickListener clickListener = new GiftbagClickListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new GiftbagItemClickListener(this);

    /**
     * Fades a loaded image in only the first time its URI is shown.
     */
    private static final class FadeInImageListener extends SimpleImageLoadingListener {

        /**
         * The list is static, so every instance in the process shares it, and a URI fades at most
         * once per process.
         */
        static final List<String> displayedUris = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A null bitmap leaves the view untouched and the URI unrecorded, so a later
            // successful load still fades.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedUris.contains(imageUri);
                if (firstDisplay) {
                    // Runs a 500 ms fade and then records the URI. For example, the same logo
                    // shown in two rows fades only in the first.
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedUris.add(imageUri);
                }
            }
        }
    }

    ImageLoadingListener imageLoadingListener = new FadeInImageListener();
}
