/*
 * Shows and edits the current user's profile: nickname, gender, birthday and phone. createView
 * calls submitRequest with membersIndexUrl, which sends a signed GET; onRequestSuccess then fills
 * the fields from the reply. The edit button toggles inViewMode. The first press enables the
 * inputs, and the second sends the edited values as a signed GET to updateUserInfoUrl; a
 * successful save stores the nickname and closes the activity. The birthday is picked in a popup
 * of three WheelViews, where BirthdayWheelListener calls updateDayWheel so the day range fits the
 * chosen month and year.
 */
package com.obsalio.app.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obsalio.api.SDK7477;
import com.obsalio.bean.ObjectBean;
import com.obsalio.bean.UserInfoBean;
import com.obsalio.config.SdkConfig;
import com.obsalio.data.UserManager;
import com.obsalio.util.Logger;
import com.obsalio.util.R;
import com.obsalio.util.Util;
import com.obsalio.widget.wheel.NumericWheelAdapter;
import com.obsalio.widget.wheel.OnWheelChangedListener;
import com.obsalio.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人信息
 *
 */
public final class UserInfoFragment extends BaseFragment implements View.OnClickListener {
	private View rootView;

	private com.obsalio.data.UserInfo userInfo;

	private Button editButton;// 保存按钮
	private TextView usernameText;
	TextView birthdayText;
	private EditText nicknameInput,  phoneInput;
	private RadioButton maleButton,  femaleButton;
	
	private RadioGroup genderGroup;

	/**
	 * True while the fields are read-only. The edit/save button sets it to false, and a successful
	 * save sets it back.
	 */
	private boolean inViewMode;
	/**
	 * Sent as the gender parameter on save. initData resets it to 1, and the gender group reports
	 * its changes to RadioCheckListener.
	 */
	int genderValue;

	/**
	 * Built lazily on the first tap on the birthday field and then kept for later taps.
	 */
	PopupWindow birthdayPopup;// 弹窗口
	/**
	 * Package-visible because BirthdayWheelListener reads the year and month indices and calls
	 * updateDayWheel.
	 */
	WheelView yearWheel,  monthWheel,  dayWheel;

	private final String logTag = "UserInfoFragment";
	final Logger logger = Logger.getLogger(logTag, "SDK7477");

	public UserInfoFragment() {}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	/*
	 * (non-Javadoc)
	 * @see com.obsalio.app.fragment.BaseFragment#initData()
	 */
	@Override
	protected void initData() {
		// These defaults are reapplied each time initData runs: gender 1 and view mode.
		genderValue = 1;
		inViewMode = true;
		
		userInfo = UserManager.getCurrentUser();
		if (userInfo == null) {
			logger.error("UserInfoDO uiDo is null");
			finishActivity();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.obsalio.app.fragment.BaseFragment#createView(android.view.LayoutInflater, android.view.ViewGroup)
	 */
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		// Views are looked up once per instance. The profile request after this block runs on
		// every createView, so the fields are refreshed from the server each time.
		if (rootView == null) {// 避免重复加载布局
			rootView = inflater.inflate(R.Layout.fmtUserinfo, container,false);
			rootView.findViewById(R.Id.headerClose).setOnClickListener(this);
			editButton = (Button) rootView.findViewById(R.Id.userinfoOperat);
			editButton.setOnClickListener(this);

			usernameText = (TextView) rootView.findViewById(R.Id.userinfoAcn);
			usernameText.setText(userInfo.getUsername());
			nicknameInput = (EditText) rootView.findViewById(R.Id.userinfoNickname);

			genderGroup = (RadioGroup) rootView.findViewById(R.Id.userinfoRg);
			genderGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
			maleButton = (RadioButton) rootView.findViewById(R.Id.userinfoMale);
			femaleButton = (RadioButton) rootView.findViewById(R.Id.userinfoFemale);

			birthdayText = (TextView) rootView.findViewById(R.Id.userinfoBirthday);
			birthdayText.setOnClickListener(this);
			
			phoneInput = (EditText) rootView.findViewById(R.Id.userinfoPhone);
		}
		// 初始化呢称
		submitRequest(SdkConfig.getInstance().membersIndexUrl, "");//请求
		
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

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.Id.headerBack || id == R.Id.headerClose) {// 关闭
			finishActivity();
		}
		if (id == R.Id.userinfoBirthday) {// 生日
			// The first tap builds the popup seeded with today's date. Once it exists, a tap on
			// the field dismisses it instead of building a new one.
			if (birthdayPopup == null) {
				Calendar calendar = Calendar.getInstance();
				int year = calendar.get(Calendar.YEAR);
				// Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 range that the month
				// wheel and updateDayWheel use.
				int month = calendar.get(Calendar.MONTH) + 1;
				int day = calendar.get(Calendar.DATE);

				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				LinearLayout parent = new LinearLayout(context);
				View view = inflater.inflate(R.Layout.popupDatepicker, parent,false);

				yearWheel = (WheelView) view.findViewById(R.Id.datepickerYear);
				// The year wheel runs from 1900 to the current year, so index = year − 1900; for
				// example, 1990 is index 90.
				NumericWheelAdapter adapter = new NumericWheelAdapter(1900, year);
				yearWheel.setAdapter(adapter);
				yearWheel.setLabel("年");
				yearWheel.setCyclic(true);
				yearWheel.addChangingListener(wheelChangeListener);

				monthWheel = (WheelView) view.findViewById(R.Id.datepickerMonth);
				monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
				monthWheel.setLabel("月");
				monthWheel.setCyclic(true);
				monthWheel.addChangingListener(wheelChangeListener);

				dayWheel = (WheelView) view.findViewById(R.Id.datepickerDay);
				// The day adapter must exist before setCurrentItem(day - 1) below; it starts with
				// the current month's length.
				updateDayWheel(year, month);// 绑定月后的天数
				dayWheel.setLabel("日");
				dayWheel.setCyclic(true);

				// The same offsets as in BirthdayWheelListener apply in reverse: month item =
				// month − 1 and day item = day − 1.
				yearWheel.setCurrentItem(year - 1900);
				monthWheel.setCurrentItem(month - 1);
				dayWheel.setCurrentItem(day - 1);

				birthdayPopup = new PopupWindow(view);
				// The popup takes birthdayText's width at tap time, when the layout has already
				// been measured.
				birthdayPopup.setWidth(birthdayText.getWidth());
				birthdayPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
				birthdayPopup.setBackgroundDrawable(new BitmapDrawable()); // 点击外部关闭
				birthdayPopup.setAnimationStyle(R.Style.animPopupwindow);
				birthdayPopup.setOnDismissListener(new DatePickerDismissListener(this));

				LinearLayout datePickerLayout = (LinearLayout) rootView.findViewById(R.Id.userinfoBirthdayLl);
				birthdayPopup.setOutsideTouchable(false);
				birthdayPopup.showAsDropDown(datePickerLayout, 161, 0);
				birthdayPopup.setFocusable(true);

			} else {
				birthdayPopup.dismiss();
			}
		}
		if (id == R.Id.headerOperat || id == R.Id.userinfoOperat) {// 编辑<->保存
			// The first press unlocks editing and relabels the button as save; the next press
			// submits.
			if (inViewMode) {
				inViewMode = false;
				nicknameInput.setEnabled(true);
				// Each enabled field gets plain text input, and setSelection puts the cursor after
				// the existing text.
				nicknameInput.setInputType(InputType.TYPE_CLASS_TEXT);
				nicknameInput.setSelection(nicknameInput.getText().length());

				phoneInput.setEnabled(true);
				phoneInput.setInputType(InputType.TYPE_CLASS_TEXT);
				phoneInput.setSelection(phoneInput.getText().length());

				maleButton.setEnabled(true);
				femaleButton.setEnabled(true);
				birthdayText.setEnabled(true);
				editButton.setText(getString(R.StringRes.save));
			} else {
				// Only the nickname is trimmed; the birthday and phone are sent as displayed.
				String nickname = nicknameInput.getText().toString().trim();//呢称
				String birthday = birthdayText.getText().toString();//生日  
				String phone = phoneInput.getText().toString();//手机
				// The varargs order (nickname, gender, birthday, phone) must match params[0] to
				// params[3] as read in submitRequest.
				submitRequest(SdkConfig.getInstance().updateUserInfoUrl, "正在保存"
								, new String[] { nickname, genderValue+"",
										birthday, phone });//请求
			}
		}
	}

	/**
	 * Field initializers run during construction, so this listener already exists when the popup
	 * wires it to the year and month wheels.
	 */
	OnWheelChangedListener wheelChangeListener = new BirthdayWheelListener(this);

	/**
	 * Sets the day wheel's range for the month: 31 days for months 1, 3, 5, 7, 8, 10 and 12, 30
	 * for the others, and 28 or 29 for February. By the leap rule 2000 gets 29 and 1900 gets 28.
	 */
	void updateDayWheel(int year, int month) {// 每月数据
		WheelView day = dayWheel;
		int maxNum = 31;
		switch (month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				maxNum = 31;
				break;
			// default is placed before case 2, but every case breaks, so month 2 still reaches its
			// own branch.
			default:
				maxNum = 30;
				break;
			case 2:
				boolean isLeapYear = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
				maxNum = isLeapYear ? 29 : 28;
				break;
		}
		// The format "%02d" pads day labels to two digits, so 5 shows as "05".
		day.setAdapter(new NumericWheelAdapter(1, maxNum, "%02d"));
	}

	/*
	 * (non-Javadoc)
	 * @see com.obsalio.app.fragment.BaseFragment#submitRequest(java.lang.String, java.lang.String, java.lang.String[])
	 */
	@Override
	public void submitRequest(String action, String loadingMsg, String... params) {
		super.submitRequest(action, loadingMsg, params);
		// A loading dialog appears only when loadingMsg is non-empty, so the initial profile fetch
		// with "" runs without one.
		if (Util.notEmpty(loadingMsg)) {
			showLoading(loadingMsg, new UserInfoCancelListener(this));
		}
		Map<String,String> paramMap = new HashMap<String,String>();
		
		// action is matched against the configured URLs to pick the parameter set; an action
		// matching neither sends nothing.
		if (SdkConfig.getInstance().membersIndexUrl.equals(action)) {// 个人信息
			paramMap.put("appid", SDK7477.getInstance().getAppId(context));
			paramMap.put("username", userInfo.getUsername());
			paramMap.put("ts", System.currentTimeMillis()+"");
			// For the profile fetch, the sign covers appid, username and ts with the app key and
			// is added only after it is computed.
			String sign = Util.getSign(paramMap, SDK7477.getInstance().getAppKey(context));
			paramMap.put("sign", sign);
			sendGet(SdkConfig.getInstance().membersIndexUrl, paramMap, this, SdkConfig.getInstance().membersIndexUrl);
		} else if (SdkConfig.getInstance().updateUserInfoUrl.equals(action)) {// 更新个人信息
			paramMap.put("appid", SDK7477.getInstance().getAppId(context));
			paramMap.put("username", userInfo.getUsername());
			paramMap.put("ts", System.currentTimeMillis()+"");
			// The nickname is URL-encoded and listed in exceptKey, so the sign leaves it out;
			// every other field is signed as given.
			paramMap.put("nickname", Util.urlEncode(params[0]));
			paramMap.put("gender", params[1]);
			paramMap.put("birthday", params[2]);
			paramMap.put("phone", params[3]);
			
			List<String> exceptKey = new ArrayList<String>();
			exceptKey.add("nickname");
			
			String sign = Util.getSign(paramMap, SDK7477.getInstance().getAppKey(context), exceptKey);
			paramMap.put("sign", sign);
			sendGet(SdkConfig.getInstance().updateUserInfoUrl, paramMap, this, SdkConfig.getInstance().updateUserInfoUrl);
		}
	}

	/* (non-Javadoc)
	 * @see com.obsalio.app.fragment.BaseFragment#onRequestSuccess(java.lang.String, java.lang.Object)
	 */
	@Override
	public void onRequestSuccess(String action, Object result) {
		super.onRequestSuccess(action, result);
		// Loading is dismissed before the reply is parsed, for both actions.
		dismissLoading();
		
		if (SdkConfig.getInstance().membersIndexUrl.equals(action)) {//第一次打开
			try {
				// The unchecked cast or a null data field throws inside this try, and the catch
				// only prints the stack trace.
				ObjectBean<UserInfoBean> bean = (ObjectBean<UserInfoBean>) result;
				if (bean.getRet() == 0) {
					birthdayText.setText(bean.data.getBirthday());
					
					// An empty server nickname falls back to the stored phone and is not saved
					// through Util.updateNickname.
					if(TextUtils.isEmpty(bean.data.getNickname())){
						nicknameInput.setText(userInfo.getPhone());	
					}else{
						nicknameInput.setText(bean.data.getNickname());
						Util.updateNickname(bean.data.getNickname());
					}
					
					// Gender codes "1" and "2" check male or female; any other value leaves the
					// radio buttons as they were.
					if ("1".equals(bean.data.getGender())) {// 男
						maleButton.setChecked(true);
					} else if ("2".equals(bean.data.getGender())) {// 女
						femaleButton.setChecked(true);
					}
					phoneInput.setText(bean.data.getPhone());
				} else {
					Util.showToastShort(context, bean.getMsg());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (SdkConfig.getInstance().updateUserInfoUrl.equals(action)) {
			try {
				ObjectBean bean = (ObjectBean) result;
				if (bean.getRet() == 0) {
					// The stored nickname is read back from the input, after the server has
					// accepted the save.
					Util.updateNickname(nicknameInput.getText().toString());//呢称
					
					// View mode is restored before finishActivity closes the screen.
					inViewMode = true;
					nicknameInput.setEnabled(false);
					phoneInput.setEnabled(false);
					genderGroup.setEnabled(false);

					birthdayText.setEnabled(false);

					editButton.setText(getString(R.StringRes.edit));

					finishActivity();// 编辑后关闭
				} else {
					Util.showToastShort(context, bean.getMsg());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.obsalio.app.fragment.BaseFragment#onRequestFail(java.lang.String, java.lang.Object)
	 */
	@Override
	public void onRequestFail(String action, Object result) {
		super.onRequestFail(action, result);
		// A failed request only closes the loading dialog; no message is shown.
		dismissLoading();
		SdkConfig.getInstance();
		SdkConfig.getInstance();
	}
}
