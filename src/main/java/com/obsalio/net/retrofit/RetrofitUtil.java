package com.obsalio.net.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obsalio.bean.AdsBean;
import com.obsalio.bean.ArrayBean;
import com.obsalio.bean.DefaultBean;
import com.obsalio.bean.GiftbagBean;
import com.obsalio.bean.ObjectBean;
import com.obsalio.bean.OrderInfoBean;
import com.obsalio.bean.UpGrdBean;
import com.obsalio.bean.UserBean;
import com.obsalio.bean.UserInfoBean;
import com.obsalio.config.SdkConfig;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Holds the one Retrofit of the SDK, on the host of the SdkConfig URLs. Every callback, typed or
 * URL-keyed, runs on the main thread.
 */
public class RetrofitUtil
{
	private static RetrofitUtil instance;

	private final HttpService httpService;
	private final UrlService urlService;
	private final Gson gson = new Gson();

	private RetrofitUtil()
	{
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(HttpUrl.get(SdkConfig.getInstance().loginUrl).resolve("/"))
				.addConverterFactory(GsonConverterFactory.create(gson))
				.callbackExecutor(new Handler(Looper.getMainLooper())::post)
				.build();
		httpService = retrofit.create(HttpService.class);
		urlService = retrofit.create(UrlService.class);
	}

	public static synchronized RetrofitUtil getInstance()
	{
		if (instance == null)
		{
			instance = new RetrofitUtil();
		}
		return instance;
	}

	public HttpService getHttpServer()
	{
		return httpService;
	}

	/**
	 * GETs url with params; the callback gets url back with the bean its caller casts to.
	 */
	public void executeGet(String url, Map<String, String> params, RequestResultCallback callback, String tag)
	{
		urlService.get(url, params).enqueue(new ResultCallback(url, callback));
	}

	/**
	 * POSTs params as a form to url; the callback gets url back with the bean its caller casts to.
	 */
	public void executePost(String url, Map<String, String> params, RequestResultCallback callback, String tag)
	{
		urlService.post(url, params).enqueue(new ResultCallback(url, callback));
	}

	/**
	 * The bean type each URL-keyed request is answered with.
	 */
	private static Type resultType(String url)
	{
		SdkConfig config = SdkConfig.getInstance();
		if (config.getLibaoUrl.equals(url))
		{
			return TypeToken.getParameterized(ArrayBean.class, GiftbagBean.class).getType();
		}
		Class<?> data = DefaultBean.class;
		if (config.updateUrl.equals(url))
		{
			data = UpGrdBean.class;
		} else if (config.loginUrl.equals(url) || config.registerUrl.equals(url))
		{
			data = UserBean.class;
		} else if (config.membersIndexUrl.equals(url))
		{
			data = UserInfoBean.class;
		} else if (config.sdkPayUrl.equals(url))
		{
			data = OrderInfoBean.class;
		} else if (config.adsUrl.equals(url))
		{
			data = AdsBean.class;
		}
		return TypeToken.getParameterized(ObjectBean.class, data).getType();
	}

	/**
	 * Parses the reply of a URL-keyed request and hands it on; any failure goes to onRequestFail
	 * with a non-null cause.
	 */
	private final class ResultCallback implements Callback<ResponseBody>
	{
		private final String url;
		private final RequestResultCallback callback;

		ResultCallback(String url, RequestResultCallback callback)
		{
			this.url = url;
			this.callback = callback;
		}

		@Override
		public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
		{
			Object result;
			try
			{
				if (!response.isSuccessful())
				{
					throw new HttpException(response);
				}
				result = gson.fromJson(response.body().string(), resultType(url));
				if (result == null)
				{
					throw new IllegalStateException("empty reply from " + url);
				}
			} catch (Exception e)
			{
				callback.onRequestFail(url, e);
				return;
			}
			callback.onRequestSuccess(url, result);
		}

		@Override
		public void onFailure(Call<ResponseBody> call, Throwable t)
		{
			callback.onRequestFail(url, t);
		}
	}

	/**
	 * Requests on a full URL, answered as raw bodies.
	 */
	private interface UrlService
	{
		@GET
		Call<ResponseBody> get(@Url String url, @QueryMap Map<String, String> params);

		@FormUrlEncoded
		@POST
		Call<ResponseBody> post(@Url String url, @FieldMap Map<String, String> params);
	}

	public interface RequestResultCallback
	{
		void onRequestSuccess(String path, Object result);

		void onRequestFail(String path, Object cause);
	}
}
