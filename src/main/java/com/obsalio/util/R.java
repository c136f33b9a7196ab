package com.obsalio.util;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * Resolves the resource ids of the host application at runtime, either
 * through its generated R class or through {@code Resources.getIdentifier}.
 */
public final class R {

	private static String mPackageName;

	private static WeakReference<Context> mContextRef;

	public static void init(Context context) {
		if (context != null) {

			mPackageName = context.getPackageName();
			try {// if R class exists
				Class.forName(new StringBuilder(String.valueOf(mPackageName)).append(".R")
						.toString());
				mContextRef = null;
			} catch (ClassNotFoundException e) {
				Log.i("Eplay init info", "No R class");
				// no generated R class: resolve ids through the context's resources
				mContextRef = new WeakReference<Context>(context);
			}
		}
	}
	
	/**
	 * @param resName name of resource field
	 * @param resType type of resource field
	 * @return resource id, or 0 if it cannot be found
	 */
	private static int getResId(String resName, String resType) {
		if (mContextRef == null) {
			try {
				Class<?> clazz = Class.forName(new StringBuilder(String.valueOf(mPackageName)).append(".R$")
						.append(resType).toString());
				Field field = clazz.getField(resName);
				return (Integer) field.get(null);
			} catch (Throwable e) {
				Log.e("get id failed", "id " + resName + " could not be found");
			}
		} else {
			Context context = mContextRef.get();
			if (context != null) {
				return context.getResources().getIdentifier(resName, resType,
						mPackageName);
			}
		}
		return 0;
	}

	/** Resource type: "attr" */
	public static final class Attr {
		public static int lineColor = getResId("line_color", "attr");
		public static int lineText = getResId("line_text", "attr");
		
	}

	/** Resource type: "color" */
	public static final class Color {
		public static int theme = getResId("sdk7477_theme", "color");				// 主题色
		public static int themeBody = getResId("sdk7477_theme_body", "color");			// 主题色
		public static int titleDark = getResId("sdk7477_title_dark", "color");			// 标题颜色(深)
		public static int actionbarWhite = getResId("sdk7477_topbar_white", "color");		// 标题背景颜色(白)
		public static int actionbarDark = getResId("sdk7477_actionbar_dark", "color");		// 标题背景颜色(深)
		public static int grayLight = getResId("sdk7477_gray_light", "color");				// 灰色(浅)
		public static int grayDark = getResId("sdk7477_gray_dark", "color");				// 灰色(深)
		public static int grayDark2 = getResId("sdk7477_gray_dark_2", "color");			// 灰色(深)
		public static int lineDividing = getResId("sdk7477_line_dividing", "color"); 		// 分割线
		public static int back = getResId("sdk7477_back", "color"); 						// 背景
		public static int black = getResId("sdk7477_black", "color");					// 黑色
		public static int lightBlack = getResId("sdk7477_light_black", "color");			// 浅黑色
		public static int green = getResId("sdk7477_green", "color");						// 绿色
		public static int white = getResId("sdk7477_white", "color");					// 白色
		public static int orange = getResId("sdk7477_orange", "color");					// 橙色
		public static int red = getResId("sdk7477_red", "color");						// 红色
		public static int messageContentColor = getResId("sdk7477_message_content_color", "color"); // 消息内容颜色
		public static int lightGray = getResId("sdk7477_light_gray", "color");				// 浅灰色
		public static int errorMsgColor = getResId("sdk7477_error_msg_color", "color");		// 错误提示颜色
		public static int hint = getResId("sdk7477_hint", "color");							// 提示颜色
		public static int loginNameColor = getResId("sdk7477_login_name_color", "color");	// 登录用户名颜色
		public static int rechargeHelpColor = getResId("sdk7477_recharge_help_color", "color");	// 充值帮助颜色
		public static int infoBg = getResId("sdk7477_info_bg", "color");	
		public static int henpChapterSencondLevelContent = getResId("sdk7477_henp_chapter_sencond_level_content", "color");	// 帮助二级章节内容颜色
		public static int henpChapterSencondLevelTitle = getResId("sdk7477_henp_chapter_sencond_level_title", "color");		// 帮助二级章节标题颜色
		public static int upgradSubtitle = getResId("sdk7477_upgrad_subtitle", "color");	
		public static int transparent = getResId("sdk7477_transparent", "color");
		public static int titleButtonChoosed = getResId("sdk7477_title_button_choosed", "color");
		public static int titleButtonUnchoosed = getResId("sdk7477_title_button_unchoosed", "color");
		public static int rechargeHelpItemPressed = getResId("sdk7477_recharge_help_item_pressed", "color");
		public static int selectAccountBlue = getResId("sdk7477_select_account_blue", "color");
		public static int translucence = getResId("sdk7477_translucence", "color");

		public static int loginEditHint = getResId("sdk7477_login_edit_hint", "color");
		public static int loginEditLabel = getResId("sdk7477_login_edit_label", "color");
		public static int loginWelcomColor = getResId("sdk7477_login_welcom_color", "color");

		public static int ucenterNaviTextColorNormal = getResId("sdk7477_ucenter_navi_text_color_normal", "color");
		public static int ucenterNaviTextColorPressed = getResId("sdk7477_ucenter_navi_text_color_pressed", "color");
		public static int ucenterBg                = getResId("sdk7477_ucenter_bg", "color"); 
		public static int ucenterBtnText = getResId("sdk7477_ucenter_btn_text", "color");
		public static int bgPink = getResId("sdk7477_bg_pink", "color");
		public static int messageRead = getResId("sdk7477_message_read", "color");
	}
	
	/** Resource type: "drawable" */
	public static final class Drawable {
		public static int icActionbarLogo = getResId("sdk7477_icon_logo", "drawable");
		public static int actionbarBack = getResId("sdk7477_actionbar_back", "drawable");
		public static int actionbarBgDark = getResId("sdk7477_actionbar_bg_dark", "drawable");
		public static int shapeBgTitle=getResId("sdk7477_shape_bg_title", "drawable");//主标题样式
		public static int shapeBgBody=getResId("sdk7477_shape_bg_body", "drawable");//内容背景样式
		public static int shapeBgBody2=getResId("sdk7477_shape_bg_body2", "drawable");//内容背景样式
		public static int shapeBgGift=getResId("sdk7477_shape_bg_gift", "drawable");//礼包条目背景样式
		public static int shapeBgRecommend=getResId("sdk7477_shape_bg_recommend", "drawable");//推荐条目背景样式
		public static int shapeBorderRoundBottom=getResId("sdk7477_shape_border_round_bottom", "drawable");	//底部圆角描边
		public static int shapeBorderRoundTop=getResId("sdk7477_shape_border_round_top", "drawable");			//顶部圆角描边
		public static int shapeRectangleBorderSolid=getResId("sdk7477_shape_rectangle_border_solid", "drawable");	//矩形实线背景
		public static int shapeRectangleBorderHollow=getResId("sdk7477_shape_rectangle_border_hollow", "drawable");//矩形圆角虚线描边
		public static int shapeBottomCornerNoTopLine=getResId("sdk7477_shape_bottom_corner_no_top_line", "drawable");//圆角背景无顶部线
		public static int shapeTopCornerNoBottomLine=getResId("sdk7477_shape_top_corner_no_bottom_line", "drawable");//圆角背景无底部线
		public static int shapeNoCornerWithoutBottom=getResId("sdk7477_shape_no_corner_without_bottom", "drawable");//无圆角背景无底部线
		public static int shapeLineSolid=getResId("sdk7477_shape_line_solid", "drawable");//横向实线
		public static int shapeLineDotted=getResId("sdk7477_shape_line_dotted", "drawable");//横向虚线
		public static int layerlistBorder=getResId("sdk7477_layerlist_border_dotted", "drawable");
		
		public static int selectorArrow=getResId("sdk7477_selector_arrow", "drawable");
		public static int selectorEye=getResId("sdk7477_selector_eye", "drawable");
		public static int selectorArrowDown=getResId("sdk7477_selector_arrow_down", "drawable");
		public static int selectorBtnCloseRound=getResId("sdk7477_selector_btn_close_round", "drawable");
		public static int selectorBtnClose=getResId("sdk7477_selector_btn_close", "drawable");
		public static int selectorBtnDelete=getResId("sdk7477_selector_btn_delete", "drawable");
		public static int selectorBtnBack=getResId("sdk7477_selector_btn_back", "drawable");
		public static int selectorBtnHelp=getResId("sdk7477_selector_btn_help", "drawable");
		public static int selectorBtnEnter=getResId("sdk7477_selector_btn_enter", "drawable");
		public static int selectorEditVerifyBtn=getResId("sdk7477_selector_edit_verify_btn", "drawable");
		public static int selectorLoginByQq=getResId("sdk7477_selector_login_by_qq", "drawable");
		public static int selectorRadio=getResId("sdk7477_selector_radio", "drawable");
		public static int selectorCheckboxPact=getResId("sdk7477_selector_checkbox_pact", "drawable");
		public static int selectorCheckboxOrange=getResId("sdk7477_selector_checkbox_orange", "drawable");
		public static int selectorBtnSwitchrgt=getResId("sdk7477_selector_btn_switchrgt", "drawable");
		public static int selectorBtnOnekeyrgt=getResId("sdk7477_selector_btn_onekeyrgt", "drawable");
		public static int selectorBtnOrange=getResId("sdk7477_selector_btn_orange", "drawable");
		public static int selectorBtnSmscode=getResId("sdk7477_selector_btn_smscode", "drawable");
		public static int selectorArrowPay=getResId("sdk7477_selector_arrow_pay", "drawable");
		
		public static int selectAccountItemBtnRed = getResId("sdk7477_select_account_item_btn_red", "drawable");
		
		public static int selectorFooterbarIcHome = getResId("sdk7477_selector_footerbar_ic_home", "drawable");
		public static int selectorFooterbarIcGoback = getResId("sdk7477_selector_footerbar_ic_goback", "drawable");
		public static int selectorFooterbarIcGoforward = getResId("sdk7477_selector_footerbar_ic_goforward", "drawable");
		public static int selectorFooterbarIcRefresh = getResId("sdk7477_selector_footerbar_ic_refresh", "drawable");
		
		public static int footerbarBgWhite = getResId("sdk7477_footerbar_bg_white", "drawable");
		public static int footerbarIcHomeN = getResId("sdk7477_footerbar_ic_home_n", "drawable");
		public static int footerbarIcHomeP = getResId("sdk7477_footerbar_ic_home_p", "drawable");
		
		public static int footerbarIcGobackN = getResId("sdk7477_footerbar_ic_goback_n", "drawable");
		public static int footerbarIcGobackP = getResId("sdk7477_footerbar_ic_goback_p", "drawable");
		public static int footerbarIcGoforwardN = getResId("sdk7477_footerbar_ic_goforward_n", "drawable");
		public static int footerbarIcGoforwardP = getResId("sdk7477_footerbar_ic_goforward_p", "drawable");
		public static int footerbarIcGoforward2N = getResId("sdk7477_footerbar_ic_goforward2_n", "drawable");
		
		public static int footerbarIcRefreshN = getResId("sdk7477_footerbar_ic_refresh_n", "drawable");
		public static int footerbarIcRefreshP = getResId("sdk7477_footerbar_ic_refresh_p", "drawable");
		public static int imageDefault = getResId("sdk7477_image_default", "drawable");

		public static int floatBgRound = getResId("sdk7477_float_bg_round", "drawable");
		public static int floatmenuIcon = getResId("sdk7477_floatmenu_icon", "drawable");
		public static int floatmenuIconLeft = getResId("sdk7477_floatmenu_icon_left", "drawable");
		public static int floatmenuIconRight = getResId("sdk7477_floatmenu_icon_right", "drawable");
		public static int floatmenuGiftbag = getResId("sdk7477_floatmenu_giftbag", "drawable");
		public static int floatmenuHelp = getResId("sdk7477_floatmenu_help", "drawable");
		public static int floatmenuUsercenter = getResId("sdk7477_floatmenu_usercenter", "drawable");
		public static int shapeFloatmenu = getResId("sdk7477_shape_floatmenu", "drawable");
		public static int shapeWheelVal = getResId("sdk7477_shape_wheel_val", "drawable");
		public static int layerlistBgWheel = getResId("sdk7477_layerlist_bg_wheel", "drawable");
		
		public static int animatedrotateProgress = getResId("sdk7477_animatedrotate_progress", "drawable");
		public static int layerlistProgressDownload = getResId("sdk7477_layerlist_progress_download", "drawable");
		public static int iconProgressRound = getResId("sdk7477_icon_progress_round", "drawable");

		public static int icArrowUpP = getResId("sdk7477_icon_arrow_up_p", "drawable");
		public static int icArrowDownN = getResId("sdk7477_icon_arrow_down_n", "drawable");
		public static int arrowDownNormal = getResId("sdk7477_arrow_down_normal", "drawable");
		public static int arrowDownPressed = getResId("sdk7477_arrow_down_pressed", "drawable");
		public static int icOnekeyrgtPhone = getResId("sdk7477_icon_onekeyrgt_phone", "drawable");
		public static int icOnekeyrgtP = getResId("sdk7477_icon_onekeyrgt_p", "drawable");

		public static int btnLoginPress = getResId("sdk7477_btn_login_press", "drawable");
		public static int btnLoginNormal = getResId("sdk7477_btn_login_normal", "drawable");
		public static int btnLoginDisable = getResId("sdk7477_btn_login_disable", "drawable");
		public static int moduleRgtLoginQqN = getResId("sdk7477_icon_qq_normal", "drawable");
		public static int moduleRgtLoginQqP = getResId("sdk7477_icon_qq_pressed", "drawable");
		public static int moduleRgtCheckboxN = getResId("sdk7477_checkbox_normal", "drawable");
		public static int moduleRgtCheckboxP = getResId("sdk7477_checkbox_checked", "drawable");
		public static int moduleRgtCheckboxN_new = getResId("sdk7477_checkbox_rgt_normal", "drawable");

		public static int moduleRgtCheckboxP_new = getResId("sdk7477_checkbox_rgt_checked", "drawable");
		public static int moduleRgtBtnN = getResId("sdk7477_btn_register_normal", "drawable");

		public static int moduleRgtBtnP = getResId("sdk7477_btn_register_press", "drawable");
		public static int moduleRgtMoveLogo = getResId("sdk7477_bg_header", "drawable");
		public static int changepwd = getResId("sdk7477_userct_changepwd", "drawable");
		public static int logout = getResId("sdk7477_userct_logout", "drawable");
		
		public static int icClosePressed = getResId("sdk7477_icon_close_pressed", "drawable");
		public static int icCloseRoundN = getResId("sdk7477_icon_close_round_n", "drawable");
		public static int icCloseRoundP = getResId("sdk7477_icon_close_round_p", "drawable");
		public static int icOnekeyrgtN = getResId("sdk7477_icon_onekeyrgt_n", "drawable");
		public static int icOnekeyrgtD = getResId("sdk7477_icon_onekeyrgt_d", "drawable");
		public static int icSmscodeN = getResId("sdk7477_icon_smscode_n", "drawable");
		public static int icSmscodeP = getResId("sdk7477_icon_smscode_p", "drawable");
		public static int icSmscodeD = getResId("sdk7477_icon_smscode_d", "drawable");
		public static int icAccountDelete = getResId("sdk7477_ic_delete", "drawable");
		public static int icRadioSelected = getResId("sdk7477_icon_radio_selected", "drawable");
		public static int icRadioUnselect = getResId("sdk7477_icon_radio_unselect", "drawable");
		
		public static int icSlipswitchOn = getResId("sdk7477_icon_slipswitch_on", "drawable");
		public static int icSlipswitchOff = getResId("sdk7477_icon_slipswitch_off", "drawable");
		
		public static int selectAccountInfoPassport = getResId("sdk7477_icon_mode_uname", "drawable");
		public static int selectAccountInfoPhone = getResId("sdk7477_icon_mode_phone", "drawable");
		public static int selectAccountInfoTourist = getResId("sdk7477_icon_mode_tourist", "drawable");
		public static int selectAccountSeperator = getResId("sdk7477_icon_pay_sure", "drawable");

		public static int editDeleteN = getResId("sdk7477_edit_delete_n", "drawable");
		public static int editDeleteP = getResId("sdk7477_edit_delete_p", "drawable");
		public static int editVerifyBtnBgN = getResId("sdk7477_edit_verify_btn_bg_n", "drawable");
		public static int selectorGiftbagBtnOperat = getResId("sdk7477_edit_verify_btn_bg_p", "drawable");
		public static int giftTitleIcon = getResId("sdk7477_icon_gamelist", "drawable");
		public static int icon48Alipay = getResId("sdk7477_icon48_alipay", "drawable");
		public static int icon48Wechat = getResId("sdk7477_icon48_wechat", "drawable");
		public static int icon48Unionpay = getResId("sdk7477_icon48_unionpay", "drawable");
		public static int icon48WxLogo = getResId("sdk7477_icon48_wx_logo", "drawable");
		public static int cusmserTime = getResId("sdk7477_cusmser_time", "drawable");
		public static int cusmserPhone = getResId("sdk7477_cusmser_phone", "drawable");
		public static int cusmserQq = getResId("sdk7477_cusmser_qq", "drawable");
		public static int cusmserWechat = getResId("sdk7477_cusmser_wechat", "drawable");
		public static int iconBackN = getResId("sdk7477_icon_back_n", "drawable");
		public static int iconBackP = getResId("sdk7477_icon_back_p", "drawable");
		public static int iconHelpN = getResId("sdk7477_icon_help_n", "drawable");
		public static int iconHelpP = getResId("sdk7477_icon_help_p", "drawable");
		public static int icClose = getResId("sdk7477_icon_close", "drawable");
		public static int icHorn = getResId("sdk7477_icon_horn", "drawable");
		public static int loginManager = getResId("sdk7477_userct_safety", "drawable");

		public static int iconDeleteAccount = getResId("sdk7477_userct_userinfo", "drawable");
		public static int iconOrangeN = getResId("sdk7477_icon_orange_n", "drawable");
		public static int iconOrangeP = getResId("sdk7477_icon_orange_p", "drawable");
		public static int iconOrangeD = getResId("sdk7477_icon_orange_d", "drawable");
	}

	/** Resource type: "id" */
	public static final class Id {
		public static int act = getResId("sdk7477_act", "id");
		public static int fmHtmlWv = getResId("sdk7477_fm_html_wv", "id"); 
		public static int fmHtmlFl = getResId("sdk7477_fm_html_fl", "id"); 

		public static int headerBack = getResId("sdk7477_header_back", "id"); 
		public static int headerLabel = getResId("sdk7477_header_label", "id"); 
		public static int headerClose = getResId("sdk7477_header_close", "id"); 
		public static int headerHelp = getResId("sdk7477_header_help", "id"); 
		
		public static int headerOperat = getResId("sdk7477_header_operat", "id"); 
		
		public static int toastTipTitle = getResId("sdk7477_toast_tip_title", "id"); 
		public static int toastTipMsg = getResId("sdk7477_toast_tip_msg", "id"); 
		public static int toastSuccessTitle = getResId("sdk7477_toast_success_title", "id"); 
		public static int toastSuccessMsg = getResId("sdk7477_toast_success_msg", "id"); 
		
		public static int loginIncludeUsername = getResId("sdk7477_login_include_username", "id"); 
		public static int loginbynameAcn = getResId("sdk7477_loginbyname_acn", "id"); 
		public static int loginbynameLlAcn = getResId("sdk7477_loginbyname_ll_acn", "id"); 
		public static int loginbynameDeleteacn = getResId("sdk7477_loginbyname_deleteacn", "id"); 
		public static int loginbynameDrop = getResId("sdk7477_loginbyname_drop", "id"); 
		public static int loginbynameLlDrop = getResId("sdk7477_loginbyname_ll_drop", "id"); 
		public static int loginbynameTip = getResId("sdk7477_loginbyname_tip", "id");
		public static int loginbynamePwd = getResId("sdk7477_loginbyname_pwd", "id"); 
		public static int loginbynameDeletepwd = getResId("sdk7477_loginbyname_deletepwd", "id"); 
		public static int loginbynameEye = getResId("sdk7477_loginbyname_eye", "id"); 
		public static int loginbynameLlEye = getResId("sdk7477_loginbyname_ll_eye", "id"); 
		public static int loginbynameMarquee = getResId("sdk7477_loginbyname_marquee", "id"); 
		public static int acnpopList = getResId("sdk7477_acnpop_list", "id"); 
		public static int loginbynameBtnLogin = getResId("sdk7477_loginbyname_btn_login", "id"); 
		public static int actLoginFmt = getResId("sdk7477_act_login_fmt", "id"); 
		public static int loginbynameSwitchlogintype = getResId("sdk7477_loginbyname_switchlogintype", "id"); 
		public static int loginbynameSwitchrgt = getResId("sdk7477_loginbyname_switchrgt", "id"); 
		public static int loginbynameResetpwd = getResId("sdk7477_loginbyname_resetpwd", "id"); 
		public static int loginbynameBtnRgt = getResId("sdk7477_loginbyname_btn_rgt", "id"); 
		
		public static int loginbyphoneAcn = getResId("sdk7477_loginbyphone_acn", "id"); 
		public static int loginbyphoneDeleteacn = getResId("sdk7477_loginbyphone_deleteacn", "id"); 
		public static int loginbyphonePwd = getResId("sdk7477_loginbyphone_pwd", "id"); 
		public static int loginbyphoneDeletepwd = getResId("sdk7477_loginbyphone_deletepwd", "id"); 
		public static int activePwdeye = getResId("sdk7477_active_pwdeye", "id"); 
		public static int loginbyphoneMarquee = getResId("sdk7477_loginbyphone_marquee", "id"); 
		public static int loginbyphonePact = getResId("sdk7477_loginbyphone_pact", "id"); 
		public static int loginbyphoneCheckbox = getResId("sdk7477_loginbyphone_checkbox", "id"); 
		public static int activePact = getResId("sdk7477_active_pact", "id"); 
		public static int loginbyphoneBtnLogin = getResId("sdk7477_loginbyphone_btn_login", "id"); 
		public static int loginbyphoneSms = getResId("sdk7477_loginbyphone_sms", "id"); 
		public static int loginbyphoneSwitchlogintype = getResId("sdk7477_loginbyphone_switchlogintype", "id"); 
		public static int loginbyphoneSwitchrgt = getResId("sdk7477_loginbyphone_switchrgt", "id"); 
		public static int loginbyphoneResetpwd = getResId("sdk7477_loginbyphone_resetpwd", "id"); 
		public static int loginbyphoneBtnRgt = getResId("sdk7477_loginbyphone_btn_rgt", "id"); 

		public static int rgtIncludeUsername = getResId("sdk7477_rgt_include_username", "id"); 
		public static int rgtnameAcn = getResId("sdk7477_rgtname_acn", "id"); 
		public static int rgtnameEye = getResId("sdk7477_rgtname_eye", "id"); 
		public static int rgtnameCheckbox = getResId("sdk7477_rgtname_checkbox", "id"); 
		public static int rgtnamePact = getResId("sdk7477_rgtname_pact", "id"); 
		public static int  rgtnameRgtbtn= getResId("sdk7477_rgtname_rgtbtn", "id"); 
		public static int  rgtnameHaveacn= getResId("sdk7477_rgtname_haveacn", "id"); 
		public static int  rgtnamePwd= getResId("sdk7477_rgtname_pwd", "id"); 
		public static int  rgtnamePwdeye= getResId("sdk7477_rgtname_pwdeye", "id"); 
		public static int  rgtnamePhone= getResId("sdk7477_rgtname_phone", "id"); 
		public static int rgtIncludePhone= getResId("sdk7477_rgt_include_phone", "id");
		public static int rgtbyphoneAcn= getResId("sdk7477_rgtbyphone_acn", "id");
		public static int rgtbyphonePact= getResId("sdk7477_rgtbyphone_pact", "id");  
		public static int rgtbyphoneRgtbtn= getResId("sdk7477_rgtbyphone_rgtbtn", "id"); 
		public static int rgtbyphonePwd= getResId("sdk7477_rgtbyphone_pwd", "id"); 
		public static int rgtbyphoneHaveacn= getResId("sdk7477_rgtbyphone_haveacn", "id"); 
		public static int rgtbyphoneName= getResId("sdk7477_rgtbyphone_name", "id"); 
		public static int rgtbyphoneCheckbox= getResId("sdk7477_rgtbyphone_checkbox", "id"); 
		public static int rgtbyphoneSms= getResId("sdk7477_rgtbyphone_sms", "id"); 
		public static int rgtIncludeOnekeyrgt = getResId("sdk7477_rgt_include_onekeyrgt", "id");
		public static int rgtonekeyHaveacn = getResId("sdk7477_rgtonekey_haveacn", "id");
		public static int rgtonekeyPhone = getResId("sdk7477_rgtonekey_phone", "id");
		public static int rgtonekeyUsername = getResId("sdk7477_rgtonekey_username", "id");
		public static int rgtonekeyRgt = getResId("sdk7477_rgtonekey_rgt", "id");
		public static int rgtonekeyCheckbox = getResId("sdk7477_rgtonekey_checkbox", "id");
		public static int rgtonekeyPact = getResId("sdk7477_rgtonekey_pact", "id");
		public static int rgtonekeyReadme = getResId("sdk7477_rgtonekey_readme", "id");

		public static int rgtonekeyLine = getResId("sdk7477_rgtonekey_line", "id");
		public static int rgtonekeyReadme2 = getResId("sdk7477_rgtonekey_readme2", "id");

		public static int rgtIncludeClose = getResId("sdk7477_rgt_include_close", "id");
		public static int rgtIncludeHelp = getResId("sdk7477_rgt_include_help", "id");

		public static int loginIncludeClose = getResId("sdk7477_login_include_close", "id");
		public static int loginIncludeMode = getResId("sdk7477_login_include_mode", "id");
		public static int loginIncludeHelp = getResId("sdk7477_login_include_help", "id");
		public static int loginIncludePhone = getResId("sdk7477_login_include_phone", "id");
		
		public static int activePwd2 = getResId("sdk7477_active_pwd2", "id");
		
		public static int activeEye2 = getResId("sdk7477_active_eye2", "id");
		public static int activeEye = getResId("sdk7477_active_eye", "id");
		public static int switchacnLvSwipe = getResId("sdk7477_switchacn_lv_swipe", "id");
		public static int loginExtQqIv = getResId("sdk7477_login_ext_qq_iv", "id");
		public static int loginExtWeixinIv = getResId("sdk7477_login_ext_weixin_iv", "id");

		public static int autoinTvTitle = getResId("sdk7477_autoin_tv_title", "id");
		public static int autoinTvAcn = getResId("sdk7477_autoin_tv_acn", "id");
		public static int autoinBtnOperat = getResId("sdk7477_autoin_btn_operat", "id");
		public static int autoinTvCountdown= getResId("sdk7477_autoin_tv_countdown", "id");

		public static int changepwdCurpwd = getResId("sdk7477_changepwd_curpwd", "id");
		public static int changepwdNewpwd = getResId("sdk7477_changepwd_newpwd", "id");
		public static int changepwdBtnConfirm = getResId("sdk7477_changepwd_btn_confirm", "id");
		public static int changepwdResetpwd = getResId("sdk7477_changepwd_resetpwd", "id");
		public static int activePwdeye2 = getResId("sdk7477_active_pwdeye2", "id");
		public static int changepwdConfirm = getResId("sdk7477_changepwd_confirm", "id");
		

		public static int activeTouristacn = getResId("sdk7477_active_touristacn", "id");
		public static int activeAcn = getResId("sdk7477_active_acn", "id");
		public static int activePwd = getResId("sdk7477_active_pwd", "id");
		public static int activeBtn = getResId("sdk7477_active_btn", "id");
		public static int activeCboxPact = getResId("sdk7477_active_cbox_pact", "id");

		public static int cusmserLlCallphone = getResId("sdk7477_cusmser_ll_callphone", "id");
		public static int cusmserLlTime = getResId("sdk7477_cusmser_ll_time", "id");
		public static int cusmserLlQq = getResId("sdk7477_cusmser_ll_qq", "id");
		public static int cusmserLlWechat = getResId("sdk7477_cusmser_ll_wechat", "id");
		public static int cusmserTvCallphone = getResId("sdk7477_cusmser_tv_callphone", "id");
		public static int cusmserTvTime = getResId("sdk7477_cusmser_tv_time", "id");
		public static int cusmserTvQq = getResId("sdk7477_cusmser_tv_qq", "id");
		public static int cusmserTvWechat = getResId("sdk7477_cusmser_tv_wechat", "id");

		public static int forgetpwdGetsms = getResId("sdk7477_forgetpwd_getsms", "id");
		public static int forgetpwdNextstep = getResId("sdk7477_forgetpwd_nextstep", "id");
		public static int forgetpwdAcn = getResId("sdk7477_forgetpwd_acn", "id");
		public static int forgetpwdPwd = getResId("sdk7477_forgetpwd_pwd", "id");
		public static int forgetpwdPwd2 = getResId("sdk7477_forgetpwd_pwd2", "id");
		public static int forgetpwdTitle = getResId("sdk7477_forgetpwd_title", "id");
		public static int forgetpwdDeleteacn = getResId("sdk7477_forgetpwd_deleteacn", "id");
		public static int forgetpwdEye = getResId("sdk7477_forgetpwd_eye", "id");
		public static int forgetpwdEye2 = getResId("sdk7477_forgetpwd_eye2", "id");

		public static int forgetpwdLlFirst = getResId("sdk7477_forgetpwd_ll_first", "id");
		public static int forgetpwdLlSecond = getResId("sdk7477_forgetpwd_ll_second", "id");
		public static int forgetpwdSmscode = getResId("sdk7477_forgetpwd_smscode", "id");
		public static int forgetpwdPwdeye = getResId("sdk7477_forgetpwd_pwdeye", "id");
		public static int forgetpwdPwdeye2 = getResId("sdk7477_forgetpwd_pwdeye2", "id");
		public static int headerLogo = getResId("sdk7477_header_logo", "id");
		
		public static int giftbagLv = getResId("sdk7477_giftbag_lv", "id");

		public static int userctAcn = getResId("sdk7477_userct_acn", "id");
		public static int userctLogout = getResId("sdk7477_userct_logout", "id");
		public static int userctChangepwd = getResId("sdk7477_userct_changepwd", "id");
		public static int userctGift = getResId("sdk7477_userct_gift", "id");
		public static int floatmenuUsercenter = getResId("sdk7477_floatmenu_usercenter", "id");
		public static int floatmenuGiftbag = getResId("sdk7477_floatmenu_giftbag", "id");
		public static int floatmenuHelp = getResId("sdk7477_floatmenu_help", "id");
		public static int floatmenuFollowus = getResId("sdk7477_floatmenu_followus", "id");
		public static int floatmenuSwitchaccount = getResId("sdk7477_floatmenu_switchaccount", "id");

		public static int floatmenuIcon = getResId("sdk7477_floatmenu_icon", "id");
		public static int floatmenuImgIcon = getResId("sdk7477_floatmenu_img_icon", "id");
		public static int floatmenuLl = getResId("sdk7477_floatmenu_ll", "id");
		public static int updateTvTitle = getResId("sdk7477_upinfo_tv_tilte", "id");

		public static int loadingTvTxt = getResId("sdk7477_loading_tv_txt", "id");
		public static int datepickerYear = getResId("sdk7477_datepicker_year", "id");
		public static int datepickerMonth = getResId("sdk7477_datepicker_month", "id");
		public static int datepickerDay = getResId("sdk7477_datepicker_day", "id");

		public static int actionbarBtnBackGame = getResId("sdk7477_actionbar_btn_back_game", "id");
		public static int actionbarTvTitle = getResId("sdk7477_actionbar_tv_title", "id");
		public static int actionbarTvBack2Game = getResId("sdk7477_actionbar_tv_back2_game", "id");

		public static int userctUserinfo = getResId("sdk7477_userct_userinfo", "id");
		public static int userctSafety = getResId("sdk7477_userct_safety", "id");
		public static int userctAccount = getResId("sdk7477_userct_account", "id");
		public static int userctSafetyRemark = getResId("sdk7477_userct_safety_remark", "id");
		public static int userctAccountRemark = getResId("sdk7477_userct_account_remark", "id");
		public static int userctAccountRemark2 = getResId("sdk7477_userct_account_remark2", "id");

		
		public static int safetyPhone = getResId("sdk7477_safety_phone", "id");
		public static int safetySms = getResId("sdk7477_safety_sms", "id");
		public static int safetyEdit1 = getResId("sdk7477_safety_edit1", "id");
		public static int safetyEdit2 = getResId("sdk7477_safety_edit2", "id");
		public static int safetyOperat = getResId("sdk7477_safety_operat", "id");
		public static int safetyLlEdit = getResId("sdk7477_safety_ll_edit", "id");
		public static int safetyLlContent = getResId("sdk7477_safety_ll_content", "id");
		public static int htmlTopbar = getResId("sdk7477_html_topbar", "id");
		public static int htmlBombar = getResId("sdk7477_html_bombar", "id");
		public static int userinfoOperat = getResId("sdk7477_userinfo_operat", "id");
		public static int userinfoAcn = getResId("sdk7477_userinfo_acn", "id");
		public static int userinfoPhone = getResId("sdk7477_userinfo_phone", "id");
		public static int userinfoRg = getResId("sdk7477_userinfo_rg", "id");
		public static int userinfoMale = getResId("sdk7477_userinfo_male", "id");
		public static int userinfoFemale = getResId("sdk7477_userinfo_female", "id");
		public static int userinfoNickname = getResId("sdk7477_userinfo_nickname", "id");
		public static int userinfoBirthday = getResId("sdk7477_userinfo_birthday", "id");
		public static int userinfoBirthdayLl = getResId("sdk7477_userinfo_birthday_ll", "id");

		public static int loginmodeBtn0 = getResId("sdk7477_loginmode_btn_0", "id");
		public static int loginmodeBtn1 = getResId("sdk7477_loginmode_btn_1", "id");
		public static int loginmodeBtn2 = getResId("sdk7477_loginmode_btn_2", "id");

		public static int recgRlAlipay = getResId("sdk7477_recg_rl_alipay", "id");
		public static int recgRlWeixin = getResId("sdk7477_recg_rl_weixin", "id");
		public static int recgRlUppay = getResId("sdk7477_recg_rl_uppay", "id");
		public static int recgImgAlipay = getResId("sdk7477_recg_img_alipay", "id");
		public static int recgImgWeixin = getResId("sdk7477_recg_img_weixin", "id");
		public static int recgImgUppay = getResId("sdk7477_recg_img_uppay", "id");
		public static int recgTvPrice = getResId("sdk7477_recg_tv_price", "id");
		public static int recgTvGoodsname = getResId("sdk7477_recg_tv_goodsname", "id");
		
		public static int followusImg = getResId("sdk7477_followus_img", "id");
		public static int followusOption = getResId("sdk7477_followus_option", "id");

		public static int exitBtnContinue = getResId("sdk7477_exit_btn_continue", "id");
		public static int exitBtnExit = getResId("sdk7477_exit_btn_exit", "id");
		public static int exitImgAd = getResId("sdk7477_exit_img_ad", "id");
		public static int exitTvLabel = getResId("sdk7477_exit_tv_label", "id");

		public static int downloadAd = getResId("sdk7477_download_ad", "id");
		public static int downloadBtnCancel = getResId("sdk7477_download_btn_cancel", "id");
		public static int downloadPbProgress = getResId("sdk7477_download_pb_progress", "id");
		public static int downloadPbProgressText = getResId("sdk7477_download_pb_progress_text", "id");

		public static int giftItemIvIcon = getResId("sdk7477_gift_item_iv_icon", "id");
		public static int giftItemTvName = getResId("sdk7477_gift_item_tv_name", "id");
		public static int giftItemTvCardnum = getResId("sdk7477_gift_item_tv_cardnum", "id");
		public static int giftItemBtnOperat = getResId("sdk7477_gift_item_btn_operat", "id");
		public static int giftItemTvTime = getResId("sdk7477_gift_item_tv_time", "id");

		public static int itemacnsTvAcn = getResId("sdk7477_itemacns_tv_acn", "id");
		public static int itemacnsLlDelete = getResId("sdk7477_itemacns_ll_delete", "id");
		
		public static int switchacnItemIslogin = getResId("sdk7477_switchacn_item_islogin", "id");
		public static int switchacnLv = getResId("sdk7477_switchacn_lv", "id");
		public static int switchacnItemTvUsername = getResId("sdk7477_switchacn_item_tv_username", "id");
		public static int switchacnItemTvMid = getResId("sdk7477_switchacn_item_tv_mid", "id");
		public static int switchacnItemTvDate = getResId("sdk7477_switchacn_item_tv_date", "id");
		public static int switchacnItemDelete = getResId("sdk7477_switchacn_item_delete", "id");
		public static int switchacnLvSlide = getResId("sdk7477_switchacn_lv_slide", "id");
		public static int switchacnItemDefault = getResId("sdk7477_switchacn_item_default", "id");

		public static int updateClose = getResId("sdk7477_update_close", "id");
		public static int updateTvUpdate = getResId("sdk7477_upinfo_tv_update", "id");
		public static int updateTvVersion = getResId("sdk7477_upinfo_tv_version", "id");
		public static int updateTvSize = getResId("sdk7477_upinfo_tv_size", "id");
		public static int updateTvMsg = getResId("sdk7477_upinfo_tv_msg", "id");
		public static int updateBtnOk = getResId("sdk7477_upinfo_btn_ok", "id");
		public static int updateBtnCancel = getResId("sdk7477_upinfo_btn_cancel", "id");

		public static int webPayIvBack = getResId("sdk7477_footerbar_iv_go_back", "id");
		public static int webPayIvForward = getResId("sdk7477_footerbar_iv_go_forward", "id");
		public static int webPayIvHome = getResId("sdk7477_footerbar_iv_home", "id");
		public static int webPayIvRefresh = getResId("sdk7477_footerbar_iv_refresh", "id");
		public static int globalWarnTvTitle = getResId("sdk7477_warn_tv_title", "id");
		public static int globalWarnTvMsg = getResId("sdk7477_warn_tv_msg", "id");
		public static int globalWarnBtnOk = getResId("sdk7477_warn_btn_ok", "id");
		public static int globalWarnBtnCancel = getResId("sdk7477_warn_btn_cancel", "id");
		
		public static int h5payLinear = getResId("sdk7477_h5pay_linear", "id");
		public static int h5payWv = getResId("sdk7477_h5pay_wv", "id");

		public static int giftbagLl = getResId("sdk7477_giftbag_ll", "id");
		public static int giftbagLlDetail = getResId("sdk7477_giftbag_ll_detail", "id");
		public static int giftbagDetailIcon = getResId("sdk7477_giftbag_detail_icon", "id");
		public static int giftbagDetailName = getResId("sdk7477_giftbag_detail_name", "id");
		public static int giftbagDetailCardid = getResId("sdk7477_giftbag_detail_cardid", "id");
		public static int giftbagDetailContent = getResId("sdk7477_giftbag_detail_content", "id");
		public static int giftbagDetailOperat = getResId("sdk7477_giftbag_detail_operat", "id");
	}

	/** Resource type: "layout" */
	public static final class Layout {
		/*登录页面*/
		public static int activityLogin = getResId("sdk7477_activity_login", "layout");
		public static int fmtRegister = getResId("sdk7477_fmt_register", "layout");
		
		public static int itemLvAcns2 = getResId("sdk7477_item_lv_acns2", "layout");
		public static int activity = getResId("sdk7477_activity", "layout");
		public static int headerMode = getResId("sdk7477_header_mode", "layout");
		public static int headerTitle = getResId("sdk7477_header_title", "layout");
		public static int loginByphone = getResId("sdk7477_login_byphone", "layout");
		public static int loginByphone2 = getResId("sdk7477_login_byphone2", "layout");

		public static int loginByname = getResId("sdk7477_login_byname", "layout");
		public static int loginThirdparty = getResId("sdk7477_login_thirdparty", "layout");
		public static int popupAcns = getResId("sdk7477_popup_acns", "layout");
		public static int itemLvAcnspop = getResId("sdk7477_item_lv_acnspop", "layout");
		public static int headerActionbar = getResId("sdk7477_header_actionbar", "layout");
		public static int toastTip = getResId("sdk7477_toast_tip", "layout");
		public static int toastSuccess = getResId("sdk7477_toast_success", "layout");

		public static int registerOnekey = getResId("sdk7477_register_onekey", "layout");
		public static int registerByphone = getResId("sdk7477_register_byphone", "layout");
		public static int registerByname = getResId("sdk7477_register_byname", "layout");
		public static int fmtLogin = getResId("sdk7477_fmt_login", "layout");
		public static int fmtHelp = getResId("sdk7477_fmt_help", "layout");
		public static int fmtHtml = getResId("sdk7477_fmt_html", "layout");

		public static int fmtUserinfo = getResId("sdk7477_fmt_userinfo", "layout");
		public static int loginAuto = getResId("sdk7477_login_auto", "layout");

		public static int fmtActive = getResId("sdk7477_fmt_active", "layout");
		public static int fmtChangepwd = getResId("sdk7477_fmt_changepwd", "layout");
		public static int fmtExit = getResId("sdk7477_fmt_exit", "layout");
		public static int fmtFollowus = getResId("sdk7477_fmt_followus", "layout");
		public static int fmtForgetpwd = getResId("sdk7477_fmt_forgetpwd", "layout");
		public static int fmtGiftbag = getResId("sdk7477_fmt_giftbag", "layout");
		public static int fmtNews = getResId("sdk7477_fmt_news", "layout");
		public static int itemLvGiftbag = getResId("sdk7477_item_lv_giftbag", "layout");
		public static int fmtPaysdk = getResId("sdk7477_fmt_paysdk", "layout");
		
		public static int webbarFooter = getResId("sdk7477_webbar_footer", "layout");
		public static int  fmtUsercenter= getResId("sdk7477_fmt_usercenter", "layout");
		public static int  fmtPayh5 = getResId("sdk7477_fmt_payh5", "layout");

		public static int itemLvAcns = getResId("sdk7477_item_lv_acns", "layout");
		
		
		public static int fmtHtml2 = getResId("sdk7477_fmt_html2", "layout");
		
		public static int dialogDownload = getResId("sdk7477_dialog_download", "layout");
		
		public static int popupDatepicker = getResId("sdk7477_popup_datepicker", "layout");
	
		public static int fmtLoginset = getResId("sdk7477_fmt_loginset", "layout");
		public static int fmtSafety = getResId("sdk7477_fmt_safety", "layout");
		
		public static int dialogLoading = getResId("sdk7477_dialog_loading", "layout");
		public static int dialogWarn = getResId("sdk7477_dialog_warn", "layout");
	
		public static int fmtSwitchacn = getResId("sdk7477_fmt_switchacn", "layout");
	
		public static int dialogUpinfo = getResId("sdk7477_dialog_upinfo", "layout");
		
		public static int widgetFloatmenu = getResId("sdk7477_widget_floatmenu", "layout");

		public static int headerHelp = getResId("sdk7477_header_help", "layout");
		public static int headerBack = getResId("sdk7477_header_back", "layout");
		public static int headerClose = getResId("sdk7477_header_close", "layout");

	}

	/** Resource type: "string" */
	public static final class StringRes {

		public static int accountPrefix = getResId("sdk7477_account_", "string");
		public static int back = getResId("sdk7477_back", "string");							//返回
		public static int requestException = getResId("sdk7477_request_exception", "string");	//请求异常
		public static int notopen = getResId("sdk7477_notopen", "string");						//暂未开通
		public static int nicknamePrefix = getResId("sdk7477_nickname_", "string");
		public static int usernameWrongCharWarning = getResId("sdk7477_username_wrong_char_warning", "string");//用户名对不支持的字符的警告
		public static int passwordWrongCharWarning = getResId("sdk7477_password_wrong_char_warning", "string");
		public static int idcardTip = getResId("sdk7477_idcard_tip", "string");
		public static int noPasswordWarning = getResId("sdk7477_no_password_warning", "string");
		public static int loading = getResId("sdk7477_loading", "string");
		public static int rgtUsernameHint = getResId("sdk7477_rgt_username_hint", "string");
		public static int passwordPrefix = getResId("sdk7477_password_", "string");
		public static int sendCodeFailed = getResId("sdk7477_send_code_failed", "string");
		public static int pleaseWaiting = getResId("sdk7477_please_waiting", "string");
		public static int initMsg = getResId("sdk7477_init_msg", "string");
		public static int copy = getResId("sdk7477_copy", "string");
		public static int followUs = getResId("sdk7477_follow", "string");
		public static int loginSuccess = getResId("sdk7477_login_success", "string");
		public static int registerSuccess = getResId("sdk7477_register_success", "string");
		public static int tokenError = getResId("sdk7477_token_error", "string");
		public static int bindPhoneImproveSafety = getResId("sdk7477_bind_phone_improve_safety", "string");
		public static int bindPhoneTip = getResId("sdk7477_bind_phone_tip", "string");
		public static int registerUserNameHint = getResId("sdk7477_register_user_name_hint", "string");
		public static int registerNoUserName = getResId("sdk7477_register_no_user_name", "string");
		public static int registerNameDigits = getResId("sdk7477_register_name_digits", "string");
		public static int registerEmailHint = getResId("sdk7477_register_email_hint", "string");
		public static int registerPwdHint = getResId("sdk7477_register_pwd_hint", "string");
		public static int registerPasswordDigits = getResId("sdk7477_register_password_digits", "string");
		public static int registerCheckAccount = getResId("sdk7477_register_check_account", "string");
		public static int registerPhoneDigits = getResId("sdk7477_register_phone_digits", "string");
		public static int registerPasswordHint = getResId("sdk7477_register_password_hint", "string");
		public static int inputPwd = getResId("sdk7477_input_pwd", "string");
		public static int inputAcn = getResId("sdk7477_input_acn", "string");
		public static int registerToEmail = getResId("sdk7477_register_to_email", "string");
		public static int registerFailed = getResId("sdk7477_register_failed", "string");
		public static int nameTooShortWarning = getResId("sdk7477_name_too_short_warning", "string");
		public static int noEmailAddressWarning = getResId("sdk7477_no_email_address_warning", "string");
		public static int wrongEmailAddressWarning = getResId("sdk7477_wrong_email_address_warning", "string");
		public static int registerVerifyResend = getResId("sdk7477_register_verify_resend", "string");
		public static int registerVerifyResend2 = getResId("sdk7477_register_verify_resend_2", "string");
		public static int edit = getResId("sdk7477_edit", "string");
		public static int save = getResId("sdk7477_save", "string");

		public static int retrievePassword = getResId("sdk7477_retrieve_password", "string");
		public static int sendingCodeProgress = getResId("sdk7477_sending_code_progress", "string");
		public static int sendCodeSuccess = getResId("sdk7477_send_code_success", "string");
		public static int noPhoneNumWarning = getResId("sdk7477_no_phone_num_warning", "string");
		public static int wrongPhoneNumWarning = getResId("sdk7477_wrong_phone_num_warning", "string");
		public static int noNewPwdWarning = getResId("sdk7477_no_new_pwd_warning", "string");
		public static int noNowPwdWarning = getResId("sdk7477_no_now_pwd_warning", "string");
		public static int noAgainPwdWarning = getResId("sdk7477_no_again_pwd_warning", "string");
		public static int noSdcard = getResId("sdk7477_no_sdcard", "string");

		public static int initUpgradeTitle = getResId("sdk7477_init_upgrade_title", "string");
		public static int initUpgradeOk = getResId("sdk7477_init_upgrade_ok", "string");
		public static int upgrading = getResId("sdk7477_upgrading", "string");
		public static int lastestVersion = getResId("sdk7477_lastest_version", "string");
		public static int lastestDescription = getResId("sdk7477_lastest_description", "string");
		public static int updateDate = getResId("sdk7477_update_date", "string");
		public static int updateNewestMsg = getResId("sdk7477_update_newest_msg", "string");
		public static int cancelUpdate = getResId("sdk7477_cancel_update", "string");
		public static int fileSize = getResId("sdk7477_file_size", "string");

		public static int loginFailed = getResId("sdk7477_login_failed", "string");
		public static int tokenErrorTitle = getResId("sdk7477_token_error_title", "string");
		public static int tokenErrorContent = getResId("sdk7477_token_error_content", "string");
		public static int registeringProgress = getResId("sdk7477_registering_progress", "string");
		public static int loginInProgress = getResId("sdk7477_login_in_progress", "string");

		public static int notLogin = getResId("sdk7477_not_login", "string");
		public static int signUpNow = getResId("sdk7477_sign_up_now", "string");

		public static int phoneBinded = getResId("sdk7477_phone_binded", "string");
		public static int phoneUnbound = getResId("sdk7477_phone_unbound", "string");
		public static int bindphone = getResId("sdk7477_bindphone", "string");

		public static int touristLogin = getResId("sdk7477_tourist_login", "string");
		public static int updatePwd = getResId("sdk7477_update_pwd", "string");
		public static int logout = getResId("sdk7477_logout", "string");
		public static int submit = getResId("sdk7477_submit", "string");
		public static int cancel = getResId("sdk7477_cancel", "string");
		public static int downloadUrlError = getResId("sdk7477_download_url_error", "string");

		public static int spaceAfter = getResId("sdk7477_space_after", "string");
		public static int noUsernameWarning = getResId("sdk7477_no_username_warning", "string");

		public static int newpsd = getResId("sdk7477_newpsd", "string");
		public static int nowpsd = getResId("sdk7477_nowpsd", "string");
		public static int serverException = getResId("sdk7477_server_exception", "string");
		public static int noNetwork = getResId("sdk7477_no_network", "string");
		public static int parseerror = getResId("sdk7477_parseerror", "string");
		public static int againpsd = getResId("sdk7477_againpsd", "string");
		public static int msgResetpwdSuccess = getResId("sdk7477_msg_resetpwd_success", "string");
		public static int resetPwd = getResId("sdk7477_reset_pwd", "string");
		public static int changePwd = getResId("sdk7477_change_pwd", "string");
		public static int pwdInconsistent = getResId("sdk7477_pwd_inconsistent", "string");
		public static int getCode = getResId("sdk7477_get_code", "string");
		public static int receiveTime = getResId("sdk7477_receive_time", "string");
		public static int giftbagReceiveType = getResId("sdk7477_giftbag_receive_type", "string");
		public static int receive = getResId("sdk7477_receive", "string");
		public static int clickReceive = getResId("sdk7477_click_receive", "string");
		public static int alreadyReceive = getResId("sdk7477_already_receive", "string");
		public static int giftbagBottomedOut = getResId("sdk7477_giftbag_bottomed_out", "string");
		public static int clickCopy = getResId("sdk7477_click_copy", "string");
		public static int nameStartWithCharWarning = getResId("sdk7477_name_start_with_char_warning", "string");
		public static int nameCharNumWarning = getResId("sdk7477_name_char_num_warning", "string");
		public static int nameRegisterNameHint = getResId("sdk7477_name_register_name_hint", "string");
		public static int nameRegisterNameHintDefault = getResId("sdk7477_name_register_name_hint_default", "string");
		public static int nextStep = getResId("sdk7477_next_step", "string");
		public static int sendingEmailProgress = getResId("sdk7477_sending_email_progress", "string");
		public static int sendEmailSuccess = getResId("sdk7477_send_email_success", "string");
		public static int completeTxt = getResId("sdk7477_complete", "string");
		public static int switchRgt = getResId("sdk7477_switch_rgt", "string");
		public static int getPrepayidSucc = getResId("sdk7477_get_prepayid_succ", "string");
		public static int getPrepayidFail = getResId("sdk7477_get_prepayid_fail", "string");
		public static int giftbagReceiveOver = getResId("sdk7477_giftbag_receive_over", "string");
		
		public static int bindPhone = getResId("sdk7477_bind_phone", "string");
		public static int phoneBinded2 = getResId("sdk7477_phone_binded2", "string");
		public static int loginModeTitle = getResId("sdk7477_login_mode_title", "string");
		public static int loginVerCodeHint = getResId("sdk7477_register_ver_code_hint", "string");
		
		public static int paySuccess = getResId("sdk7477_pay_success", "string");
		public static int payFail = getResId("sdk7477_pay_fail", "string");
		public static int payCancel = getResId("sdk7477_pay_cancel", "string");
		public static int rechargeHelpTitle = getResId("sdk7477_recharge_help_title", "string");
		
		public static int verifyFormatNotCorrect = getResId("sdk7477_verify_format_not_correct", "string");
		public static int rgtPhoneTitle = getResId("sdk7477_rgt_phone_title", "string");
		public static int rgtUsernameTitle = getResId("sdk7477_rgt_username_title", "string");
		public static int rgtEmailTitle = getResId("sdk7477_rgt_email_title", "string");
		public static int rgtOnekeyrgtTitle = getResId("sdk7477_rgt_onekeyrgt_title", "string");
		public static int rgtActiveTitle = getResId("sdk7477_rgt_active_title", "string");
		public static int rgtActiveHint = getResId("sdk7477_rgt_active_hint", "string");

		public static int phoneBindedPrefix = getResId("sdk7477_phone_binded_", "string");
		public static int selectAccountLastAppLabel = getResId("sdk7477_select_account_last_app_label", "string");
		public static int currentAccount = getResId("sdk7477_current_account", "string");
		
		public static int selectAccountTitle = getResId("sdk7477_select_account_title", "string");
		
		public static int selectAccountRadioTxt = getResId("sdk7477_select_account_radio_txt", "string");
		public static int otherLoginType = getResId("sdk7477_other_login_type", "string");
		public static int callPhone = getResId("sdk7477_call_phone", "string");
		public static int phonePrefix = getResId("sdk7477_phone_", "string");
		public static int dangerPrefix = getResId("sdk7477_danger_", "string");
		public static int personalAcnPrefix = getResId("sdk7477_personal_acn_", "string");
		public static int newAccountPrefix = getResId("sdk7477_new_account_", "string");
		public static int midAccount = getResId("sdk7477_mid_account", "string");
		public static int haveAcn = getResId("sdk7477_have_acn", "string");
		
		public static int exitLabel = getResId("sdk7477_exit_label", "string");
		public static int touristAccount = getResId("sdk7477_tourist_account", "string");
		public static int touristNotPermissions = getResId("sdk7477_tourist_not_permissions", "string");
		public static int selectAccountPassport = getResId("sdk7477_select_account_passport", "string");
		public static int selectProtocol = getResId("sdk7477_select_protocol", "string");
		public static int regPact1 = getResId("sdk7477_reg_pact1", "string");
		public static int regPact2 = getResId("sdk7477_reg_pact2", "string");
		
		public static int noCodeWarning = getResId("sdk7477_no_code_warning", "string");
		public static int wrongCodeWarning = getResId("sdk7477_wrong_code_warning", "string");
		
		public static int timeout = getResId("sdk7477_timeout", "string");
		
		public static int resetpwdTitle = getResId("sdk7477_resetpwd_title", "string");
		public static int forgetpwdTitle = getResId("sdk7477_forgetpwd_title", "string");
		public static int switchAccount = getResId("sdk7477_switch_account", "string");
		public static int switchAccountDialogContent = getResId("sdk7477_switch_account_dialog_content", "string");
		public static int continueSwitch = getResId("sdk7477_continue_switch", "string");
		
		public static int loginNameTitle = getResId("sdk7477_login_name_title", "string");
		public static int loginPhoneTitle = getResId("sdk7477_login_phone_title", "string");
		public static int loginSwitchPhone = getResId("sdk7477_login_switch_phone", "string");
		public static int loginAccountHint = getResId("sdk7477_login_account_hint", "string");
		public static int loginPhoneFailWarning = getResId("sdk7477_login_phone_fail_warning", "string");
		public static int loginCodeTitle = getResId("sdk7477_login_code_title", "string");
		public static int loginCodeSwitch = getResId("sdk7477_login_code_switch", "string");
		
		public static int paymentTitle = getResId("sdk7477_payment_title", "string");
		
		public static int createOrder = getResId("sdk7477_create_order", "string");
		public static int gettingPrepayid = getResId("sdk7477_getting_prepayid", "string");
		
		public static int dialogOk = getResId("sdk7477_dialog_ok", "string");
		public static int dialogCancel = getResId("sdk7477_dialog_cancel", "string");
		
		public static int players = getResId("sdk7477_players", "string");
		public static int recommend = getResId("sdk7477_recommend", "string");
		public static int announcement = getResId("sdk7477_announcement", "string");
		public static int newscenter = getResId("sdk7477_newscenter", "string");
		public static int marqueeDefault = getResId("sdk7477_marquee_default", "string");
		
		public static int personalSafety = getResId("sdk7477_personal_safety", "string");
		public static int modify = getResId("sdk7477_modify", "string");
		public static int changeBirthday = getResId("sdk7477_change_birthday", "string");
		public static int cusmserServicePhone = getResId("sdk7477_cusmser_service_phone", "string");
		public static int cusmserServiceTime = getResId("sdk7477_cusmser_service_time", "string");
		public static int cusmserServiceQq = getResId("sdk7477_cusmser_service_qq", "string");
		public static int cusmserServiceWechat = getResId("sdk7477_cusmser_service_wechat", "string");

		public static int personalInfo = getResId("sdk7477_personal_info", "string");
		public static int cusmserServiceTime2 = getResId("sdk7477_cusmser_service_time2", "string");
		public static int male = getResId("sdk7477_male", "string");
		public static int female = getResId("sdk7477_female", "string");
		public static int slideDeleteAccount = getResId("sdk7477_slide_delete_account", "string");
		public static int selectAccountTipDelete = getResId("sdk7477_select_account_tip_delete", "string");

		public static int sexPrefix = getResId("sdk7477_sex_", "string");
		public static int birthdayPrefix = getResId("sdk7477_birthday_", "string");
	
		public static int activeSuccess = getResId("sdk7477_active_success", "string");
		public static int activeNow = getResId("sdk7477_active_now", "string");
		public static int touristPrefix = getResId("sdk7477_tourist_", "string");
		public static int activeAccount = getResId("sdk7477_active_account", "string");
		public static int protocol = getResId("sdk7477_protocol", "string");

		public static int decimalError = getResId("sdk7477_decimal_error", "string");
		public static int titleIdcard = getResId("sdk7477_title_idcard", "string");
		
		public static int tip = getResId("sdk7477_tip", "string");
		public static int warn = getResId("sdk7477_warn", "string");
		
		
		public static int wechat = getResId("sdk7477_wechat", "string");
		
		public static int enterGame = getResId("sdk7477_enter_game", "string");
		public static int backGame = getResId("sdk7477_back_game", "string");
		public static int dialogRestart = getResId("sdk7477_dialog_restart", "string");
		public static int switchAccountWarning = getResId("sdk7477_switch_account_warning", "string");
		public static int switchAccountWarning2 = getResId("sdk7477_switch_account_warning2", "string");
		
		public static int network_error = getResId("sdk7477_network_error", "string");
		public static int touristAccountPrefix = getResId("sdk7477_tourist_account_", "string");
		public static int checkNetworkConnection = getResId("sdk7477_check_network_connection", "string");
		public static int tipComingSoon = getResId("sdk7477_tip_coming_soon", "string");
		public static int phoneError = getResId("sdk7477_phone_error", "string");
		public static int nicknameError = getResId("sdk7477_nickname_error", "string");
		public static int unitRmb = getResId("sdk7477_unit_rmb", "string");
		public static int exitContinue = getResId("sdk7477_exit_continue", "string");
		public static int exitGame = getResId("sdk7477_exit_game", "string");
		
		public static int copyTo = getResId("sdk7477_copy_to_clipboard", "string");
		public static int cardNumber = getResId("sdk7477_card_number", "string");
		public static int giftbagContent = getResId("sdk7477_giftbag_content", "string");
		
		public static int loadingProgress = getResId("sdk7477_loading_progress", "string");
		public static int signText = getResId("sdk7477_login_register_hint", "string");
		
		
		public static int floatmenuUsercenter = getResId("sdk7477_floatmenu_usercenter", "string");
		public static int floatmenuGiftbag = getResId("sdk7477_floatmenu_giftbag", "string");
		public static int floatmenuHelp = getResId("sdk7477_floatmenu_help", "string");
		public static int floatmenuFollowus = getResId("sdk7477_floatmenu_followus", "string");
		
		public static int floatmenuGameforum=getResId("sdk7477_floatmenu_gameforum", "string");
		public static int floatmenuNews=getResId("sdk7477_floatmenu_news", "string");
		public static int floatmenuContactcustomerservice=getResId("sdk7477_floatmenu_contactcustomerservice", "string");
		

		public static int verifyDoneInfo = getResId("sdk7477_register_verify_done", "string");
		public static int setFloatWindows = getResId("sdk7477_set_float_windows", "string");
		
		public static int autoLoginGame = getResId("sdk7477_auto_login_game", "string");
		public static int cancelLogin = getResId("sdk7477_cancel_login", "string");
		public static int immediatelyEnter = getResId("sdk7477_immediately_enter", "string");
		public static int immediatelyEnter2 = getResId("sdk7477_immediately_enter2", "string");
		public static int rechargeUserEnterTitle = getResId("sdk7477_recharge_user_enter_title", "string");
		
		public static int loginRgtbtn = getResId("sdk7477_login_rgtbtn", "string");
		public static int switchLoginType = getResId("sdk7477_switch_login_type", "string");
		public static int loginDeviceTitle =getResId("sdk7477_login_device_title", "string");
		
		public static int loginWelcom = getResId("sdk7477_login_welcom", "string");
		
		public static int rechargeAlipay = getResId("sdk7477_recharge_alipay", "string");
		public static int rechargeWx = getResId("sdk7477_recharge_wx", "string");
		public static int rechargeUppay = getResId("sdk7477_recharge_uppay", "string");
		public static int rechargePayway = getResId("sdk7477_recharge_payway", "string");
		public static int cancelAutoLogin = getResId("sdk7477_cancel_auto_login", "string");

		public static int safetyTip = getResId("sdk7477_safety_tip", "string");
		
		public static int tourist = getResId("sdk7477_tourist", "string");
		
		public static int loginTouristTitle = getResId("sdk7477_login_tourist_title", "string");
	}

	/** Resource type: "style" */
	public static final class Style {
		public static int fullScreenActivity = getResId("sdk7477_full_screen_activity", "style");
		public static int progressLoading = getResId("sdk7477_progress_loading", "style");
		public static int dialogWindowanim = getResId("sdk7477_dialog_windowanim", "style");
		public static int dialogWaiting = getResId("sdk7477_dialog_waiting", "style");
		public static int dialogLogin = getResId("sdk7477_dialog_login", "style");
		public static int dialogFloating = getResId("sdk7477_dialog_floating", "style");
		public static int dialogActivity = getResId("sdk7477_dialog_activity", "style");
		public static int activityTransparent = getResId("sdk7477_activity_transparent", "style");
		public static int animPopupwindow = getResId("sdk7477_anim_popupwindow", "style");
		public static int loginProgress = getResId("sdk7477_login_progress", "style");
		public static int downloadProgressbar = getResId("sdk7477_download_progressbar", "style");
		public static int fullScreenDialog = getResId("sdk7477_full_screen_dialog", "style");
	}

	/** Resource type: "styleable" */
	public static final class Styleable {

		public static final int[] attrIds = { Attr.lineText, Attr.lineColor };
		// indices into attrIds
		public static int lineText = 0;
		public static int lineColor = 1;
	}
}
