/*
 * Retrofit interface of the platform API. Every method is a GET whose path has no leading slash,
 * so it resolves against the root of the login URL's host that RetrofitUtil uses as its base. Each
 * method sends its whole parameter map as the query string. The Gson converter parses each reply
 * into an ObjectBean typed with its bean, or with DefaultBean when only ret and msg are read.
 */
package com.obsalio.net.retrofit;

import com.obsalio.bean.AdsBean;
import com.obsalio.bean.CfgBean;
import com.obsalio.bean.DefaultBean;
import com.obsalio.bean.GetCardBean;
import com.obsalio.bean.ObjectBean;
import com.obsalio.bean.OrderInfoBean;
import com.obsalio.bean.UpGrdBean;
import com.obsalio.bean.UserBean;
import com.obsalio.bean.UserInfoBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Calls of the platform API, each on the path of its SdkConfig URL.
 */
public interface HttpService
{
	/** SDK settings; no SdkConfig URL names this one. */
	@GET("index/sdkstatus")
	Call<ObjectBean<CfgBean>> getSdkstatus(@QueryMap Map<String, String> params);

	/**
	 * Data is DefaultBean, so callers judge the token by ret alone.
	 */
	@GET("members/checkLoginToken")
	Call<ObjectBean<DefaultBean>> checkToken(@QueryMap Map<String, String> params);

	/** Login with the device account; without no_reg the server registers an unknown one. */
	@GET("index/login")
	Call<ObjectBean<UserBean>> deviceLogin(@QueryMap Map<String, String> params);

	/**
	 * Same path and reply type as deviceLogin; the two calls differ only in the parameters the
	 * caller puts in the map.
	 */
	@GET("index/login")
	Call<ObjectBean<UserBean>> login(@QueryMap Map<String, String> params);

	@GET("index/trialLogin")
	Call<ObjectBean<UserBean>> touristEnter(@QueryMap Map<String, String> params);

	@GET("members/active")
	Call<ObjectBean<UserBean>> activeTourist(@QueryMap Map<String, String> params);

	@GET("members/index")
	Call<ObjectBean<UserInfoBean>> getUserInfo(@QueryMap Map<String, String> params);

	@GET("members/bind_phone")
	Call<ObjectBean<DefaultBean>> bindPhone(@QueryMap Map<String, String> params);

	@GET("index/sendMsmCode")
	Call<ObjectBean<DefaultBean>> sendSMSCode(@QueryMap Map<String, String> params);

	@GET("index/checkMsmCode")
	Call<ObjectBean<DefaultBean>> checkSMSCode(@QueryMap Map<String, String> params);

	@GET("index/register_byphone")
	Call<ObjectBean<UserBean>> rgtByPhone(@QueryMap Map<String, String> params);

	@GET("index/oneKeyRegister")
	Call<ObjectBean<UserBean>> rgtByOnekey(@QueryMap Map<String, String> params);

	/**
	 * The reply is an OrderInfoBean whose url field holds the wap page to open.
	 */
	@GET("pay/onekeywap_begin_pay")
	Call<ObjectBean<OrderInfoBean>> wapPay(@QueryMap Map<String, String> params);

	@GET("members/get_card")
	Call<ObjectBean<GetCardBean>> getCardNum(@QueryMap Map<String, String> params);

	@GET("game/ads")
	Call<ObjectBean<AdsBean>> getAdsInfo(@QueryMap Map<String, String> params);

	/**
	 * When ret is 26, data carries only umengAppKey, so the other UpGrdBean fields must not be
	 * relied on then.
	 */
	@GET("index/update")
	Call<ObjectBean<UpGrdBean>> getUpgradeInfo(@QueryMap Map<String, String> params);
}
