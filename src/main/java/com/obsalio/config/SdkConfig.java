/*
 * Holds the SDK's server endpoints and request codes as public fields of a lazily created
 * singleton, next to static debug and port settings. initDirectories must run before the directory
 * getters: it records the base path that getCrashDir and getDownloadDir build on and creates both
 * folders. encrypt wraps Encryptor with a fixed key and swaps '+' and '/' in its output for '!'
 * and '-'.
 */
package com.obsalio.config;

import com.obsalio.util.Encryptor;

import java.io.File;

public class SdkConfig {
    /**
     * Static and false by default; SDK7477.init reads it to choose the log level and whether to
     * install crash reporting.
     */
    public static boolean debugMode = false;
    public static int port = 9000;

    /**
     * 以下为接口地址
     */
    public String registerUrl = "http://api.gameportal.example/index/register";
    public String loginUrl = "http://api.gameportal.example/index/login";
    @Deprecated
    public String payUrl = "http://api.gameportal.example/pay";
    public String payIndexUrl = "http://api.gameportal.example/pay/indexv1";
    public String updateUrl = "http://api.gameportal.example/index/update";
    public String updatePwdUrl = "http://api.gameportal.example/members/update_pwd";
    public String membersIndexUrl = "http://api.gameportal.example/members/index";
    public String updateUserInfoUrl = "http://api.gameportal.example/members/update_userinfo";
    public String getLibaoUrl = "http://api.gameportal.example/members/get_libao";
    @Deprecated
    public String paySdkUrl = "http://api.gameportal.example/paysdk/sdkpay";
    @Deprecated
    public String forumUrl = "http://bbs.gameportal.example/forum.php";
    public String agreementUrl = "http://m.gameportal.example/xieyi/";
    @Deprecated
    public String umengAppKeyUrl = "http://api.gameportal.example/index/getUmengAppKey";
    public String trialLoginUrl ="http://api.gameportal.example/index/trialLogin";
    @Deprecated
    public String beginPayAndroidUrl = "http://api.gameportal.example/pay/begin_pay_android";
    public String sdkPayUrl = "http://api.gameportal.example/pay/sdkpay";
    public String onekeyWapPayUrl = "http://api.gameportal.example/pay/onekeywap_begin_pay";
    public String recommendUrl = "http://api.gameportal.example/game/recommend";
    public String defaultUrl = "";
    public String adsUrl = "http://api.gameportal.example/game/ads";


    /**
     * SDK7477.showBulletin sends webId and adsType as request parameters.
     */
    public String webId = "110";
    public String noticeType = "49";
    public String adsType = "48";
    public String sdkType = "50";

    // 发送验证码
    public String sendMsmCodeUrl = "http://api.gameportal.example/index/sendMsmCode";
    // 验证验证码是否正确
    public String checkMsmCodeUrl = "http://api.gameportal.example/index/checkMsmCode";
    // 注册绑定手机
    public String registerByPhoneUrl = "http://api.gameportal.example/index/register_byphone";
    // 一键注册
    public String oneKeyRegisterUrl = "http://api.gameportal.example/index/oneKeyRegister";
    public String loginMultiUrl = "http://api.gameportal.example/index/login_multi";
    // 验证token是否有效
    public String checkLoginTokenUrl = "http://api.gameportal.example/members/checkLoginToken";
    // 重置密码
    public String resetPwdUrl = "http://api.gameportal.example/members/reset_pwd";
    // 绑定手机
    public String bindPhoneUrl = "http://api.gameportal.example/members/bind_phone";
    // 领取新手卡
    public String getCardUrl = "http://api.gameportal.example/members/get_card";
    public String trialUrl = "http://api.gameportal.example/members/trial";
    // 激活
    public String activeUrl = "http://api.gameportal.example/members/active";
    // 手机找回密码接口
    public String sendMsmCodeByUserUrl = "http://api.gameportal.example/index/sendMsmCodeByUser";
    public String checkMsmCodeByUserUrl = "http://api.gameportal.example/index/checkMsmCodeByUser";

    /**
     * Built once by getInstance and shared; no code shown here resets it.
     */
    private static SdkConfig instance;
    /**
     * Double-checked creation: the outer test skips the lock once the object exists, and the inner
     * test stops a second object.
     */
    public static SdkConfig getInstance(){
        if(instance==null){
            synchronized (SdkConfig.class){
                if(instance==null){
                    instance = new SdkConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Null until initDirectories runs; string concatenation then turns it into "null/7477SDK".
     */
    private String basePath;
    public final void initDirectories(String basePath){
        this.basePath = basePath;
        // Both paths derive from the basePath just stored; base "/sdcard" gives
        // "/sdcard/7477SDK/crash" and "/sdcard/7477SDK/download".
        String[] dirs = new String[]{
            getCrashDir(),
            getDownloadDir()
        };

        for(int i=0,len=dirs.length;i<len;i++) {
            File dir = new File(dirs[i]);
            // mkdirs also creates the missing "7477SDK" parent; its boolean result is not checked.
            if(!dir.exists()) dir.mkdirs();
        }
    }

    private String getBaseDir(){
        return basePath + "/7477SDK" ;
    }

    public final String getCrashDir() {
        return getBaseDir() + "/crash";
    }

    public final String getDownloadDir() {
        return getBaseDir()+"/download";
    }

    public static String encrypt(String str){
        // The key is passed to Encryptor unchanged; after encryption every '+' becomes '!' and
        // every '/' becomes '-'.
        return Encryptor.encrypt("YOUR_16_CHAR_KEY",str).replace("+","!").replace("/","-");
    }

    public static String getProductName(){
        // SDK7477.getChannel passes this name to ChannelHelper.
        return "youxi7477";
    }
}
