/*
 * Entry point a game calls to drive the SDK. init stores the app credentials, sets up logging,
 * crash reporting, analytics and the user database, then opens SDKActivity on its INIT screen.
 * login, quickLogin, payment and exitApp each store the caller's listener in a static Callbacks
 * field and start LoginActivity or SDKActivity with a KEY_POSITION extra naming the screen, so
 * results arrive through those listeners rather than return values. Bulletin and update checks
 * send a signed parameter map through asynchronous Retrofit calls. The host is expected to forward
 * its lifecycle to resume, pause, onConfigurationChanged and destroy, which show or hide the
 * floating menu and drop the singleton when the task root goes away.
 */
package com.obsalio.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.obsalio.app.LoginActivity;
import com.obsalio.app.SDKActivity;
import com.obsalio.app.dialog.AlertDialogBuilder;
import com.obsalio.bean.AdsBean;
import com.obsalio.bean.ObjectBean;
import com.obsalio.bean.UpGrdBean;
import com.obsalio.config.SdkConfig;
import com.obsalio.data.OrderInfoDO;
import com.obsalio.data.UserInfo;
import com.obsalio.data.UserManager;
import com.obsalio.db.UserDao;
import com.obsalio.net.retrofit.RetrofitUtil;
import com.obsalio.util.CrashReporter;
import com.obsalio.util.Callbacks;
import com.obsalio.util.ChannelHelper;
import com.obsalio.util.Logger;
import com.obsalio.util.NetworkUtil;
import com.obsalio.util.R;
import com.obsalio.util.StorageHelper;
import com.obsalio.util.UpdateManager;
import com.obsalio.util.Util;
import com.obsalio.widget.FloatView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.yxkj.sdk.analy.api.AnalyAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SDK7477 {

    public static final String VERSION_NAME = "1.6.15";
    public static final int VERSION_CODE = 173;
    /**
     * Static singleton. clearInstance and destroy (on the task root) null it, after which
     * getInstance builds a fresh object with every field back at its default.
     */
    private static SDK7477 mInstance;


    private final String TAG_LOG = "SDK7477";
    final Logger mLog = Logger.getLogger(TAG_LOG,"SDK7477");

    // 应用
    private String mAppId;
    private String mAppKey,mTGKey;
    private String mPlatform;

    /**
     * Set by setGameServerID; getServerId falls back to "1" while it is null or empty.
     */
    private String mServerId;

    /**
     * Guards mAddFloatMenu and mFloatView inside showFloatingMenu and hideFloatingMenu.
     */
    private final Object LOCK = new Object();
    /**
     * Main-looper handler created in init; runOnUiThread posts to it, so init must have run first.
     */
    private Handler mHandler;

    private FloatView mFloatView;
    /**
     * Set to true by resume and showFloatView just before they test it, and to false by pause and
     * hideFloatView.
     */
    private boolean mShowFloatView = true;
    /**
     * Host's choice, through setShow7477IconAfterLogined, whether a logged-in user gets the
     * floating menu; true by default.
     */
    private boolean mShow7477IconAfterLogined = true;

    /**
     * True while the floating menu counts as shown; it makes showFloatingMenu and hideFloatingMenu
     * no-ops when repeated, so a second show does not show again and a second hide does not hide
     * again.
     */
    private boolean mAddFloatMenu = false;
    /**
     * Private so instances come only from getInstance.
     */
    private SDK7477(){
    }

    /**
     * 获取SDK7477的实例，单例模式
     */
    public static SDK7477 getInstance() {
        // Rejects callers off the main thread with IllegalStateException before the singleton is
        // touched.
        throwIfNotOnMainThread("SDK7477 getInstance()");
        // Double-checked creation: the outer test skips the lock once the object exists, and the
        // inner test stops a second object if two callers passed the outer test together.
        if (null == mInstance) {
            synchronized (SDK7477.class) {
                if (null == mInstance)
                    mInstance = new SDK7477();
            }
        }
        return mInstance;
    }

    /**
     * 初始化游戏(操作外置SD卡)
     *
     * @param context
     *            上下文context
     * @param appId
     *            应用id
     * @param appKey
     *            应用key
     * @param tgKey
     *            tgKey
     * @param platform
     *            平台名称
     * @param initListener
     *            初始化回调接口
     */
    public void init(Context context,String appId,String appKey,String tgKey,String platform,final InitListener initListener) {
        // Uses primary external storage when it is mounted; otherwise it takes the path of the
        // first entry StorageHelper lists, which requires that list to be non-empty.
        boolean hasExternalStorage = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        String basePath = hasExternalStorage ?
                Environment.getExternalStorageDirectory().getAbsolutePath() :
                StorageHelper.getStorageList(context).get(0).path;
        init(context,appId,appKey,tgKey,platform,basePath,initListener);
    }



    /**
     * 初始化游戏
     *
     * @param context
     *            上下文context
     * @param appId
     *            应用id
     * @param appKey
     *            应用key
     * @param tgKey
     *            tgKey
     * @param platform
     *            平台名称
     * @param basePath
     *            SDK主目录
     * @param initListener
     *            初始化回调接口
     */
    public void init(Context context,String appId,String appKey,String tgKey,String platform,String basePath,final InitListener initListener){
        // The resource helper gets the application context, so it is not tied to whichever
        // Activity was passed in.
        R.init(context.getApplicationContext());

        // The directories have to exist before CrashReporter is given getCrashDir below.
        SdkConfig.getInstance().initDirectories(basePath);

        // Debug mode lowers the log level and skips crash reporting; otherwise logging stays at
        // INFO and above and CrashReporter writes into the crash directory.
        if(SdkConfig.debugMode){
            Logger.setLevel(1);
        }else{
            Logger.setLevel(Log.INFO);
            CrashReporter.getInstance().init(context,SdkConfig.getInstance().getCrashDir());
        }

        mLog.info("SDK7477 begin-->log level=="+Logger.getLevel());
        mLog.info("versionName=="+VERSION_NAME);
        mLog.debug("SDK MainDirectory=="+basePath);



        initUmengMobclick(context);
        Util.init(context);
        // Called for its side effect of creating the UserDao singleton with this context; the
        // return value is not kept.
        UserDao.getInstance(context);
        mHandler = new Handler(Looper.getMainLooper());

        this.mAppId = appId;
        this.mAppKey = appKey;
        this.mTGKey = tgKey;
        this.mPlatform = platform;

        // Saving all four values lets getAppId, getAppKey, getPlatform and getTGKey recover them
        // from shared preferences when the fields are empty, for example on a fresh instance built
        // after destroy.
        Util.sharedPreferencesSave(context, "7477_appid", appId);
        Util.sharedPreferencesSave(context, "7477_appkey", appKey);
        Util.sharedPreferencesSave(context, "7477_platform", platform);
        Util.sharedPreferencesSave(context, "7477_tgkey", tgKey);

        // The listener is stored statically before SDKActivity starts, so it is already in place
        // when the INIT screen opens.
        Callbacks.initListener = initListener;
        openInitFragment(context);
    }

    /**
     * 友盟统计初始化
     * @param context
     */
    private void initUmengMobclick(Context context){
        // The analytics key comes from Util and the channel from getChannel; both feed the
        // MobclickAgent configuration below.
        String appkey = Util.getAppKeyForUmeng(context);
        String channel = getChannel(context);
        // Agent debug output follows SdkConfig.debugMode.
        if(SdkConfig.debugMode) {
            UMGameAgent.setDebugMode(true);
        }else{
            UMGameAgent.setDebugMode(false);
        }

        // The game agent is initialised before MobclickAgent is started with the game scenario
        // type.
        UMGameAgent.init(context);

        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(context,appkey,channel, MobclickAgent.EScenarioType.E_UM_GAME);
        MobclickAgent.startWithConfigure(config);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_GAME);

        // The analytics agent also captures uncaught exceptions and encrypts what it sends.
        MobclickAgent.setCatchUncaughtExceptions(true);
        MobclickAgent.enableEncrypt(true);
    }

    @SuppressLint("InlinedApi")
    private void openInitFragment(Context context){
        Intent intent = new Intent(context,SDKActivity.class);
        intent.putExtra("KEY_POSITION",SDKActivity.INIT);
        // Starting an Activity from a non-Activity context such as the application context
        // requires FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 清理SDK7477实例
     */
    public static void clearInstance() {
        // Only the static reference is dropped. The old object's float view and handler are left
        // as they are, and the next getInstance starts with empty fields, so the credential
        // getters read shared preferences.
        mInstance = null;
    }


    /**
     * 获取应用id
     */
    public String getAppId(Context context) {
        // When the field is null or empty, the value init saved under "7477_appid" is read back
        // instead; the three getters below follow the same pattern with their own keys.
        return TextUtils.isEmpty(mAppId)? Util.getFromSharedPreferences(context, "7477_appid"):mAppId;
    }

    /**
     * 获取应用key
     */
    public String getAppKey(Context context) {
        return TextUtils.isEmpty(mAppKey)? Util.getFromSharedPreferences(context, "7477_appkey"):mAppKey;
    }

    /**
     * 获取应用platform
     */
    public String getPlatform(Context context) {
        return TextUtils.isEmpty(mPlatform)? Util.getFromSharedPreferences(context,"7477_platform"):mPlatform;
    }

    /**
     * 获取应用tgKey
     */
    public String getTGKey(Context context) {
        return TextUtils.isEmpty(mTGKey)? Util.getFromSharedPreferences(context,"7477_tgkey"):mTGKey;
    }

    /**
     * 获取服务器id
     */
    public String getServerId(){
        // Returns "1" unless setGameServerID stored a non-empty id; payment and setPlayerLevel
        // send whatever this returns.
        return TextUtils.isEmpty(mServerId)?"1":mServerId;
    }

    /**
     * 获取渠道
     */
    public String getChannel(Context context){
        // ChannelHelper resolves the channel under SdkConfig's product name; init hands it to the
        // analytics configuration.
        String channel = ChannelHelper.getChannel(context,SdkConfig.getProductName());
        mLog.verbose("channel=="+channel);
        return channel;
    }

    public void setGameServerID(String serverId){
        this.mServerId = serverId;
    }


    /**
     * 进行登入
     *
     * @param callbackListener
     *            登录回调接口
     */
    @SuppressLint("InlinedApi")
    public void login(final Context context,CallbackListener<LoginInfo> callbackListener) {

        // A rapid repeat, as Util judges it, returns silently, so the stored listener is neither
        // replaced nor called.
        if (Util.isFastDoubleClick()) {
            return ;
        }

        if (null == context)
            throw new IllegalArgumentException("context is null in openLoginDialog Method");
        // The latest listener wins: every login or quickLogin call overwrites this static field.
        Callbacks.loginListener = callbackListener;
        Intent intent = new Intent(context,LoginActivity.class);

        // The extras open LoginActivity on its LOGIN position and mark the screen not cancelable.
        intent.putExtra("KEY_CANCELABLE",false);
        intent.putExtra("KEY_POSITION", LoginActivity.LOGIN);
        if(!(context instanceof Activity)){
            // setFlags replaces any flags, but the intent is new, so the effect equals addFlags
            // here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 一键登录
     *
     * @param callbackListener
     *            登录回调接口
     */
    @SuppressLint("InlinedApi")
    public void quickLogin(final Context context,CallbackListener<LoginInfo> callbackListener) {

        if (Util.isFastDoubleClick()) {
            return ;
        }

        if (null == context)
            throw new IllegalArgumentException("context is null in quickLogin Method");
        Callbacks.loginListener = callbackListener;
        Intent intent = new Intent(context,LoginActivity.class);

        intent.putExtra("KEY_CANCELABLE",false);
        // Same flow as login, except LoginActivity opens at the DEVICEIN position.
        intent.putExtra("KEY_POSITION", LoginActivity.DEVICEIN);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 显示公告
     */
    public void showBulletin(final Context context){
        // Parameters are app id, web id, ads type and a millisecond timestamp; the sign is
        // computed over those four with the app key and added last, so it is not part of its own
        // input.
        Map<String,String> map = new HashMap<String, String>();
        map.put("appid",getInstance().getAppId(context));
        map.put("webid",SdkConfig.getInstance().webId);
        map.put("type",SdkConfig.getInstance().adsType);
        map.put("ts",System.currentTimeMillis()+"");
        map.put("sign", Util.getSign(map, getInstance().getAppKey(context)));

        // The request runs asynchronously, and the callbacks below handle the outcome.
        Call<ObjectBean<AdsBean>> call = RetrofitUtil.getInstance().getHttpServer().getAdsInfo(map);
        call.enqueue(new Callback<ObjectBean<AdsBean>> () {
            @Override
            public void onResponse(Call<ObjectBean<AdsBean>> call, Response<ObjectBean<AdsBean>> response) {
                mLog.debug(response.toString());
                // Unsuccessful HTTP responses are only visible through the debug log line above.
                if(response.isSuccessful()){
                    ObjectBean<AdsBean> ob = response.body();
                    if(ob.getRet()==0){
                        final AdsBean bean = ob.data;
                        String appid = SDK7477.getInstance().getAppId(context);
                        // The dialog appears only when the ad belongs to this app id and
                        // Util.adsValid accepts its add and end times.
                        if(appid.equals(bean.getAppid()) && Util.adsValid(bean.getAddTime(),bean.getEndTime())) {
                            AlertDialogBuilder builder = new AlertDialogBuilder(context);
                            builder.setTitle(bean.getTitle());
                            builder.setMessage(bean.getDescription());
                            builder.setPositiveListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                    }else if(ob.getRet()==91){
                        mLog.warn(ob.getMsg());
                    }else{
                        mLog.info(ob.getRet()+","+ob.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ObjectBean<AdsBean>> call,Throwable t) {
                mLog.info(t.getMessage());
            }
        });

    }

    /**
     * 游戏购买
     *
     * @param amount 金额
     * @param productName
     *            物品名称
     * @param productDesc
     *            物品描述
     * @param extraData
     *            游戏扩展信息
     * @param extraInfo
     *            游戏扩展信息2
     * @param payType
     *            支付类型
     */
    public void payment(Context context,double amount,String productName,
                        String productDesc,int payType,String extraData,String extraInfo,CallbackListener<PayInfo> payListener){

        if (Util.isFastDoubleClick()) {
            return;
        }
        // Failures before the listener is stored go straight to payListener with code 2001 and a
        // localized message; with a null listener they are silent.
        if (NetworkUtil.isNetworkUnavailable(context)) {
            if(payListener!=null) payListener.callback(2001,new PayInfo(context.getString(R.StringRes.noNetwork)));
            return;
        }
        if (!Util.isLogined(context)) {
            if(payListener!=null) payListener.callback(2001,new PayInfo(context.getString(R.StringRes.notLogin)));
            return;
        }
        // Stored only once the network and login checks pass.
        Callbacks.payListener = payListener;
        String serverId = getServerId();
        // String.valueOf(double) gives "12.5" or "12.0", which match the pattern below. "0.125"
        // has three decimals, and 10000000.0 becomes "1.0E7" with an exponent; both fail, so only
        // a toast appears and the listener is not called.
        String amountStr = String.valueOf(amount);
        Pattern pattern = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$"); // 判断小数点后2位的数字的正则表达式
        Matcher match = pattern.matcher(amountStr);
        if (!match.matches()) {
            Util.showToastShort(context,context.getString(R.StringRes.decimalError));
        } else {
            // The order travels to SDKActivity as a Parcelable OrderInfoDO under
            // KEY_EXTRAS_ENTITY, and the PAY position selects the payment screen.
            Bundle extra = new Bundle();
            OrderInfoDO entity = new OrderInfoDO();
            entity.setAmount(amount);
            entity.setServerId(serverId);
            entity.setProductName(productName);
            entity.setProductDesc(productDesc);
            entity.setExtraData(extraData);
            entity.setExtraInfo(extraInfo);
            entity.setPayType(payType);
            extra.putParcelable("KEY_EXTRAS_ENTITY",entity);

            Intent intent = new Intent();
            intent.putExtras(extra);
            intent.putExtra("KEY_CANCELABLE",false);
            intent.putExtra("KEY_POSITION",SDKActivity.PAY);
            intent.setClass(context,SDKActivity.class);
            if(!(context instanceof Activity)){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }


    /**
     * 统计玩家级别
     */
    public void setPlayerLevel(final Context context,String roleId,String roleName){
        // When no user is logged in, a toast appears and nothing is reported.
        if(!Util.isLogined(context)){
            Util.showToastShort(context,context.getString(R.StringRes.notLogin));
            return;
        }

        // Sends the current user's uid and name, the server id and the given role to AnalyAgent;
        // no level value is passed.
        UserInfo user = UserManager.getCurrentUser();
        AnalyAgent.getInstance().roleinfoCollection(user.getUid(),user.getUsername(),getServerId(),roleId,roleName);
    }

    /**
     * 检查更新
     */
    public void checkUpdate(final Context context){

        if(Util.isFastDoubleClick()){
            return ;
        }

        if(null == context) throw new IllegalArgumentException("context is null in checkUpdate Method");

        // The sign covers only appid and ts (signedKeys), although versionCode and type are sent
        // as well.
        Map<String,String> map = new HashMap<String, String>();
        map.put("appid", getAppId(context));
        map.put("ts", System.currentTimeMillis()+"");
        map.put("versionCode", Util.getVersionCode(context)+"");
        map.put("type", "1");
        String signedKeys[] = {"appid","ts"};
        map.put("sign", Util.getSign(map, getAppKey(context),signedKeys));
        Call<ObjectBean<UpGrdBean>> call = RetrofitUtil.getInstance().getHttpServer().getUpgradeInfo(map);
        call.enqueue(new Callback<ObjectBean<UpGrdBean>>() {
            @Override
            public void onResponse(Call<ObjectBean<UpGrdBean>> call, Response<ObjectBean<UpGrdBean>> response) {
                // A null body ends the callback silently; Retrofit gives null for error statuses.
                ObjectBean<UpGrdBean> ob = response.body();
                if(ob == null){
                    return;
                }
                // ret 0 hands the upgrade data and the SDK download directory to UpdateManager;
                // anything thrown while starting it is caught and printed, so the callback keeps
                // running.
                if(ob.getRet() == 0){
                    try {
                        // 如果有更新则弹出更新提示状态条
                        new UpdateManager(context,SdkConfig.getInstance().getDownloadDir(),ob.data).start(); //存储下载文件的SDCard目录
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(ob.getRet()==26){
                    AlertDialogBuilder builder = new AlertDialogBuilder(context);
                    builder.setTitle(context.getString(R.StringRes.initUpgradeTitle));
                    builder.setMessage(context.getString(R.StringRes.updateNewestMsg));
                    builder.setPositiveListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }else{
                    mLog.warn(ob.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ObjectBean<UpGrdBean>> call,Throwable t) {
                Log.e(TAG_LOG,t.getMessage());
                Util.showToastShort(context,t.getMessage());
            }
        });

    }

    /**
     * 退出应用
     */
    public void exitApp(final Context context,CallbackListener<String> exitListener){

        if(Util.isFastDoubleClick()){
            return ;
        }

        // Unlike login, null arguments raise NullPointerException here, and the exit listener is
        // mandatory.
        if(null == context) throw new NullPointerException("context is null in openExitDialog Method");
        if(null==exitListener) throw new NullPointerException("callbackListener is null in openExitDialog Method");
        Callbacks.exitListener = exitListener;
        // The floating menu is hidden before SDKActivity opens on its EXIT screen.
        hideFloatingMenu(context);

        Intent intent = new Intent(context,SDKActivity.class);
        intent.putExtra("KEY_POSITION",SDKActivity.EXIT);
        intent.putExtra("KEY_CANCELABLE",false);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }

    /**
     * Timestamp of the last accepted logout, used only by isFastDoubleClickForLogout; being
     * static, it outlives clearInstance.
     */
    private static long lastClickTimeForLogOut;
    /**
     * Stored statically in Callbacks, so the listener survives the singleton being dropped.
     */
    public void setLogoutListener(LogoutListener listener){
        Callbacks.logoutListener = listener;
    }
    /**
     * 注销登录
     */
    public void logout(final Context context){
        // Logout uses its own 500 ms guard instead of Util.isFastDoubleClick.
        if(isFastDoubleClickForLogout()){
            return ;
        }
        if(null == context) throw new NullPointerException("context is null in logout Method");

        // With nobody logged in, the listener (if set) gets onLogoutError with the notLogin text,
        // and nothing else happens.
        if(!Util.isLogined(context)){
            if(Callbacks.logoutListener != null) Callbacks.logoutListener.onLogoutError(context.getString(R.StringRes.notLogin));
            return;
        }

        // The user's details are read and reported to analytics before Util.logout runs.
        UserInfo user = UserManager.getCurrentUser();
        AnalyAgent.getInstance().logoutCount(user.getUid(),user.getUsername());
        UMGameAgent.onProfileSignOff();

        hideFloatingMenu(context);
        Util.logout(context);
        if(Callbacks.logoutListener != null) Callbacks.logoutListener.onLogoutSuccess();
    }
    /**
     * A call within 500 ms of the last accepted one is rejected and leaves the timestamp alone, so
     * calls at 0, 300 and 600 ms accept only 0 and 600. A difference of 0 or less, meaning the
     * same millisecond or a clock set back, counts as accepted.
     */
    private static boolean isFastDoubleClickForLogout(){
        long time=System.currentTimeMillis();
        long timeD=time-lastClickTimeForLogOut;
        if(0<timeD&& timeD<500){
            return true;
        }
        lastClickTimeForLogOut = time;
        return false;
    }

    /**
     * 是否在已登入时显示悬浮窗图标，默认显示
     */
    public void setShow7477IconAfterLogined(boolean value){
        mShow7477IconAfterLogined = value;
    }
    /**
     * 显示悬浮窗
     */
    public void showFloatView(final Context context){
        // After setting the flag, the menu is shown only if a user is logged in and
        // setShow7477IconAfterLogined allows it; otherwise it is hidden.
        mShowFloatView = true;
        if(Util.isLogined(context) && mShow7477IconAfterLogined && mShowFloatView) {
            showFloatingMenu(context);
        }else {
            hideFloatingMenu(context);
        }
    }

    /**
     * 隐藏悬浮窗
     */
    public void hideFloatView(final Context context){
        // Clearing the flag keeps it false until showFloatView or resume sets it again.
        mShowFloatView = false;
        hideFloatingMenu(context);
    }

    /**
     * 在主线程中执行
     */
    public void runOnUiThread(Runnable action){
        // The action is always posted, even from the main thread, so it runs later and never
        // inline.
        mHandler.post(action);
    }


    private static void throwIfNotOnMainThread(String callName) {
        // A thread without a looper gets null here and fails the check too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(callName+" must be invoked from the main thread.");
        }
    }

    /**
     * The FloatView is built lazily with the first context given and reused afterwards, even when
     * later calls pass another Activity.
     */
    private void showFloatingMenu(Context context){
        synchronized (LOCK) {
            if(!mAddFloatMenu) {
                mAddFloatMenu = true;
                if(null==mFloatView)
                    mFloatView = new FloatView(context);

                mFloatView.show();
            }
        }
    }

    private void hideFloatingMenu(Context context){
        synchronized (LOCK) {
            if(mAddFloatMenu){
                // The view is hidden only while attached (it has a parent), but mAddFloatMenu is
                // reset either way, so the next show call shows it again.
                if(null!=mFloatView && mFloatView.getParent()!=null)
                    mFloatView.hide();
                mAddFloatMenu = false;
            }
        }
    }

    @SuppressLint("NewApi")
    public void onConfigurationChanged(Configuration newConfig) {
        // Forwarded only while the menu counts as shown.
        if(null != mFloatView && mAddFloatMenu){
            mFloatView.onConfigurationChanged(newConfig);
        }
    }



    /**
     * activity的onResume中调用此方法处理友盟统计以及悬浮窗
     * @param context
     */
    public void resume(Context context){

        // The null check runs before the thread check, so a null context fails with
        // IllegalArgumentException on any thread.
        if(null == context) throw new IllegalArgumentException("context is null in resume Method");
        SDK7477.throwIfNotOnMainThread("SDK7477.resume()");

        // Forwards the resume to the game analytics agent before the menu is shown or hidden.
        UMGameAgent.onResume(context);

        mShowFloatView = true;

        // Same decision as showFloatView: show only for a logged-in user when the icon is allowed.
        if(Util.isLogined(context) && mShow7477IconAfterLogined && mShowFloatView){
            showFloatingMenu(context);
        }else {
            hideFloatingMenu(context);
        }
    }

    public void pause(Context context){
        if(null == context) throw new IllegalArgumentException("context is null in pause Method");
        SDK7477.throwIfNotOnMainThread("SDK7477 pause()");
        // The analytics pause is recorded, then the menu is hidden and the flag cleared until the
        // next resume.
        UMGameAgent.onPause(context);
        hideFloatingMenu(context);
        mShowFloatView = false;
    }

    /**
     * activity注销时
     */
    public void destroy(Activity activity) {
        if(activity==null) throw new IllegalArgumentException("activity is null in destroy Method");

        // Only the task's root activity tears the SDK down, so finishing other activities leaves
        // the menu and the singleton alone.
        if(activity.isTaskRoot()){
            // The FloatView is destroyed only if it was created with this very activity.
            if(null != mFloatView && activity == mFloatView.getContext()){
                mFloatView.destroy();
                mFloatView = null;
            }

            UserInfo user = UserManager.getCurrentUser();
            // Exit analytics are sent only when a current user exists.
            if(null != user)
                AnalyAgent.getInstance().exitCollection(user.getUid(),user.getUsername());
            // Dropping the singleton means the next getInstance starts fresh and reads credentials
            // from shared preferences until init runs again.
            mInstance = null;
        }

    }


}
