/*
 * Collects a new user's profile and submits it to the registration endpoint, then sends the user
 * on to the main screen or to the guided test flow. The collected fields are nickname, avatar and
 * sex image, birthday, family relation, and country and city time zone. onCreate reads intent
 * extras, starts a one-time background parse of the bundled province data through mHandler, and
 * fetches the selectable sex images. Taps reach onClick, which leads to network fetches and option
 * pickers; these write the chosen names and ids into fields that register() later reads into its
 * JSON payload. Several selection fields are static, so their values live for the whole process
 * rather than for one activity instance.
 */
package com.pelralia.melmenex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.sys.TimeUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.MyListViewAdapter;
import com.pelralia.melmenex.bean.CharacterBean;
import com.pelralia.melmenex.bean.LoginAccount;
import com.pelralia.melmenex.bean.SexImageBean;
import com.pelralia.melmenex.bean.TimeZoneBean;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.manager.LoginAccountManager;
import com.pelralia.melmenex.model.GuideVideoKey;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.BDPushHelper;
import com.pelralia.melmenex.utils.GuideVideoUtils;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.city.GetJsonDataUtil;
import com.pelralia.melmenex.view.city.bean.JsonBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity {

	private int highlightTextNormalColor;
	private int highlightTextPressedColor;
	private int highlightBgNormalColor;
	private int highlightBgPressedColor;

	@BindView(R.id.topbar)
	QMUITopBar topbar;

	@BindView(R.id.protocol_tv)
	QMUISpanTouchFixTextView protocolTv;
	@BindView(R.id.agree_cb)
	CheckBox agreeCb;

	@BindView(R.id.mum_rdb)
	RadioButton mumRdb;
	@BindView(R.id.dad_rdb)
	RadioButton dadRdb;

	@BindView(R.id.parent_rg)
	RadioGroup parentRg;
	@BindView(R.id.country_layout)
	LinearLayout countryLayout;
	@BindView(R.id.country_text)
	TextView countryText;

	/**
	 * Three-level region data filled by initJsonData on a worker thread: options2Items.get(i)
	 * lists the cities of province i in options1Items, and options3Items.get(i).get(j) lists the
	 * areas of city j in that province.
	 */
	private List<JsonBean> options1Items = new ArrayList<>();
	private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
	private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

	/**
	 * countryItems holds the parsed beans and countryList their display names in the same order,
	 * so a picker index selects the same entry in both.
	 */
	private List<TimeZoneBean> countryItems = new ArrayList<>();
	private ArrayList<String> countryList = new ArrayList<>();

	@BindView(R.id.city_layout)
	LinearLayout cityLayout;
	@BindView(R.id.city_text)
	TextView cityText;
	/**
	 * cityList and cityIdList are parallel lists, as are characterList and characterIdList: picker
	 * row k shows list.get(k) and stores idList.get(k). Both lists of a pair are cleared and
	 * refilled together on each fetch so the indexes stay aligned.
	 */
	private List<TimeZoneBean> cityItems = new ArrayList<>();
	private List<CharacterBean> characterItems = new ArrayList<>();
	private ArrayList<String> characterList = new ArrayList<>();
	private ArrayList<Integer> characterIdList = new ArrayList<>();
	private ArrayList<String> cityList = new ArrayList<>();
	private ArrayList<Integer> cityIdList = new ArrayList<>();

	@BindView(R.id.character_layout)
	LinearLayout characterLayout;
	@BindView(R.id.character_text)
	TextView characterText;

	@BindView(R.id.name_et)
	EditText nameEt;
	@BindView(R.id.city_tv)
	TextView cityTv;
	@BindView(R.id.birth_tv)
	TextView birthTv;
	@BindView(R.id.ok_btn)
	Button okBtn;

	private String headimgurl;
	private String nickname;
	/**
	 * Sent as familyRelation by register(). It stays 2 until a relation fetch succeeds or a
	 * relation is confirmed in the picker.
	 */
	private int familyRelation = 2;
	/**
	 * Holds the most recent loading dialog created by updateTimeZoneId so onDestroy can dismiss
	 * it; each call overwrites the reference with the newer dialog.
	 */
	private LoadingAlertDialog timeZoneDialog;
	/**
	 * Starts at -1, is replaced by the "sex" intent extra when one is present, and is overwritten
	 * again by the preselected or tapped sex image.
	 */
	private int sex = -1;
	/**
	 * Message codes handled by mHandler to start the province parse and to report its outcome.
	 */
	private static final int MSG_LOAD_DATA = 1;
	private static final int MSG_LOAD_SUCCESS = 2;
	private static final int MSG_LOAD_FAILED = 3;

	/**
	 * Static, so once one instance finishes parsing the province data the flag stays true for
	 * later instances in the same process.
	 */
	private static boolean isLoaded = false;

	/**
	 * Worker that runs initJsonData. The MSG_LOAD_DATA handler checks it for null, so each
	 * instance starts at most one parse.
	 */
	private Thread thread;
	/**
	 * Static selection state: cityId becomes the timeZoneId in the registration payload, and an
	 * empty string means the last city fetch returned no entries.
	 */
	private static String cityId = "1";
	private static String characterId = "1";

	private static String mSheng;
	private static String mquxian;
	private static String mShi;
	private static String mCountry = "中国";
	private static String mCity = "北京";
	private static String mCharacter = "妈妈";
	public static String city_all = "";
	/**
	 * Set when the relation picker is opened, not when a choice is confirmed. register() uses it
	 * only to check that the picker was shown at least once.
	 */
	private boolean isAlreadyShowCharacterPickerView;

	public static Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:

					break;

			}
		}
	};

	private MyListViewAdapter myAdapter;
	@BindView(R.id.my_list_view)
	RecyclerView myListView;
	private String myUrl;

	private ArrayList<String> urlList = new ArrayList<>();
	/**
	 * Replaced wholesale by each successful getData response; the item click listener reads it by
	 * adapter position, so the adapter and this list must hold the same order.
	 */
	private ArrayList<SexImageBean> sexImageBeanArrayList = new ArrayList<>();
	/**
	 * selectedDate is the initial wheel position of the birthday picker, and startDate to endDate
	 * bound its range. endDate is taken at creation time, so dates after the current day cannot be
	 * picked.
	 */
	private Calendar selectedDate;
	private Calendar startDate;
	private Calendar endDate;
	/**
	 * Stays null until a birthday is confirmed in the picker; register() refuses to continue while
	 * it is null.
	 */
	private Date birthDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		ButterKnife.bind(this);
		// 透明状态栏
		QMUIStatusBarHelper.translucent(this);
		// 黑色状态栏字体
		QMUIStatusBarHelper.setStatusBarLightMode(this);
		// Extras from the previous screen; a missing nickname leaves the name field empty, and a
		// missing sex keeps the -1 default.
		headimgurl = getIntent().getStringExtra("headimgurl");
		nickname = getIntent().getStringExtra("nickname");
		sex = getIntent().getIntExtra("sex", sex);

		selectedDate = Calendar.getInstance();
		startDate = Calendar.getInstance();
		startDate.set(1900, 1, 1);

		endDate = Calendar.getInstance();

		highlightTextNormalColor = ContextCompat.getColor(QDApplication.getContext(), R.color.app_color_blue_2);
		highlightTextPressedColor = ContextCompat.getColor(QDApplication.getContext(), R.color.app_color_blue_2_pressed);
		topbar.setTitle("信息注册");
		// The top bar back button finishes the activity, the same as the hardware back key in
		// onKeyDown.
		topbar.addLeftImageButton(R.mipmap.back, R.layout.activity_register).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {finish();}
		});
		protocolTv.setMovementMethodDefault();
		// generateSp turns the agreement title inside this text into a tappable link that opens
		// the agreement page.
		protocolTv.setText(generateSp(protocolTv, "同意接受通知和《适趣AI中文使用协议》"));
		if (nickname != null) {
			nameEt.setText(nickname);

		}
		// The no-argument Handler is bound to the main looper, so this message is handled after
		// onCreate returns; the handler then starts the worker thread that parses province data.
		mHandler.sendEmptyMessage(MSG_LOAD_DATA);
		getData();
	}

	// 监听Back键按下事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes and consumes the key. Any other key returns false without calling the
		// superclass, so its default key handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}

	/**
	 * Fetches the selectable sex images and shows them in a horizontal list with the first one
	 * preselected, so register() has an image URL and a sex even if the user never taps.
	 */
	private void getData() {
		HashMap<String, String> params = new HashMap<>();
		Call<JSONObject> call = ApiService.getInstance(QDApplication.getContext()).getUid("user/getSexImg", params);
		call.enqueue(new Callback<JSONObject>() {
			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				HttpResult result = new HttpResult(response.body());
				if (result.isSuccess()) {
					if (sexImageBeanArrayList != null) {
						sexImageBeanArrayList.clear();
					}
					sexImageBeanArrayList = (ArrayList<SexImageBean>) JSON.parseArray(result.getResultStr(), SexImageBean.class);
					// Only index 0 is marked clicked and supplies the defaults. With three items,
					// item 0 becomes true and items 1 and 2 false, and myUrl and sex come from
					// item 0.
					for (int i = 0; i < sexImageBeanArrayList.size(); i++) {
						if (i == 0) {
							sexImageBeanArrayList.get(i).setClick(true);
							SexImageBean sexImageBean = sexImageBeanArrayList.get(0);
							myUrl = sexImageBean.getImg();
							sex = sexImageBean.getSex();
						} else {
							sexImageBeanArrayList.get(i).setClick(false);
						}
					}
					RecyclerView myListView = findViewById(R.id.my_list_view);
					LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RegisterActivity.this);
					// 设置为横向滑动
					linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
					myListView.setLayoutManager(linearLayoutManager);
					MyListViewAdapter myAdapter = new MyListViewAdapter(RegisterActivity.this,sexImageBeanArrayList);
					myListView.setAdapter(myAdapter);
					// A tap makes that position the only clicked item, copies its image and sex
					// into the fields sent by register(), and redraws the whole list to move the
					// highlight.
					myAdapter.setOnitemClickLintener(new MyListViewAdapter.OnItemClick() {
						@Override
						public void onAllItemClick(int position) {
							SexImageBean sexImageBean = sexImageBeanArrayList.get(position);
							myUrl = sexImageBean.getImg();
							sex = sexImageBean.getSex();
							for (int i = 0; i < sexImageBeanArrayList.size(); i++) {
								if (i == position) {
									sexImageBeanArrayList.get(i).setClick(true);
								} else {
									sexImageBeanArrayList.get(i).setClick(false);
								}
							}
							myAdapter.notifyDataSetChanged();
						}
					});
				} else {
					CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
				}

			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {
				CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
			}
		});
	}

	/**
	 * Fetches the country list each time the country row is tapped. It opens the picker only when
	 * the response has at least one country, so an empty list shows nothing.
	 */
	private void getCountry() {
		HashMap<String, String> params = new HashMap<>();
		Call<JSONObject> call = ApiService.getInstance(QDApplication.getContext()).getUid("timeZone/getCountry", params);
		call.enqueue(new Callback<JSONObject>() {
			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				HttpResult result = new HttpResult(response.body());
				if (result.isSuccess()) {
					// Both lists are cleared before refilling so that names from an earlier fetch
					// do not shift the picker indexes.
					countryItems.clear();
					countryList.clear();
					countryItems = JSON.parseArray(result.getResultStr(), TimeZoneBean.class);
					if (countryItems.size() > 0) {
						for (TimeZoneBean data : countryItems) {
							countryList.add(data.getZoneCountry());
						}
						showCountryPickerView();
					}
				} else {
					CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
				}

			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {
				CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
			}
		});
	}

	/**
	 * Confirming a country updates its label and calls getCity, which reloads the city list for
	 * that country and resets the city to that list's first entry.
	 */
	private void showCountryPickerView() {
		OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				mCountry = countryList.size() > 0 ? countryList.get(options1) : "";

				if (mCountry != null) {
					countryText.setText(mCountry);
				}
				getCity();
			}
		})
				.setTitleText("所在国家").setCancelText("取消").setSubmitText("确认")
				.setContentTextSize(18)
				.setTitleSize(20)
				.setOutSideCancelable(false)
				.setTitleColor(Color.BLACK)
				.setSubmitColor(Color.BLUE)
				.setCancelColor(Color.BLUE)
				.setContentTextSize(20).build();
		pvOptions.setPicker(countryList);
		pvOptions.show();
	}

	/**
	 * Fetches family relations on every tap of the relation row. The picker opens after every
	 * successful fetch, even an empty one, because showCharacterPickerView adds a fallback entry.
	 */
	private void getCharacter() {
		HashMap<String, String> params = new HashMap<>();
		Call<JSONObject> call = ApiService.getInstance(QDApplication.getContext()).getUid("user/familyRelation", params);
		call.enqueue(new Callback<JSONObject>() {
			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				HttpResult result = new HttpResult(response.body());
				if (result.isSuccess()) {
					characterItems.clear();
					characterList.clear();
					characterIdList.clear();
					characterItems = JSON.parseArray(result.getResultStr(), CharacterBean.class);
					if (characterItems.size() > 0) {
						for (CharacterBean data : characterItems) {
							characterList.add(data.getFamilyRelationKey());
							characterIdList.add(data.getFamilyRelationValue());
						}
					}
					// Every fetch resets the shown relation to the first entry, and familyRelation
					// follows it. It changes again when an option is confirmed in the picker.
					String defaultTitle = characterList.size() > 0 ? characterList.get(0) : "";
					characterId = characterIdList.size() > 0 ? characterIdList.get(0)+"" : "";
					if (characterIdList.size() > 0) {
						familyRelation = characterIdList.get(0);
					}
					// Pushes the currently held cityId to the server as the user's time zone,
					// showing a loading dialog until the request returns.
					updateTimeZoneId(cityId);
					mCharacter = defaultTitle;
					if (mCharacter != null) {
						characterText.setText(mCharacter);
					}
					showCharacterPickerView();
				} else {
					CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
				}

			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {
				CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
			}
		});
	}

	/**
	 * Loads the cities of mCountry, falling back to a fixed country name when mCountry is null. An
	 * empty string from an empty country list is sent as is.
	 */
	private void getCity() {
		HashMap<String, String> params = new HashMap<>();
		if (mCountry != null) {
			params.put("zoneCountry", mCountry);
		} else {
			params.put("zoneCountry", "中国");
		}
		Call<JSONObject> call = ApiService.getInstance(QDApplication.getContext()).getUid("timeZone/getCity", params);
		call.enqueue(new Callback<JSONObject>() {
			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				HttpResult result = new HttpResult(response.body());
				if (result.isSuccess()) {
					cityItems.clear();
					cityList.clear();
					cityIdList.clear();
					cityItems = JSON.parseArray(result.getResultStr(), TimeZoneBean.class);
					if (cityItems.size() > 0) {
						for (TimeZoneBean data : cityItems) {
							cityList.add(data.getZoneCity());
							cityIdList.add(data.getId());
						}
					}
					// The first city becomes the selection; with an empty response cityId becomes
					// "" and the label is cleared. The new default is sent to the server at once
					// through updateTimeZoneId.
					String defaultTitle = cityList.size() > 0 ? cityList.get(0) : "";
					cityId = cityIdList.size() > 0 ? cityIdList.get(0)+"" : "";
					updateTimeZoneId(cityId);
					mCity = defaultTitle;
					if (mCity != null) {
						cityText.setText(mCity);
					}
				} else {
					CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
				}

			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {
				CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
			}
		});
	}

	private void showCharacterPickerView() {
		// Set before the picker is shown, so cancelling the picker still satisfies register()'s
		// relation check.
		isAlreadyShowCharacterPickerView = true;
		OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				mCharacter = characterList.size() > 0 ? characterList.get(options1) : "";
				if (mCharacter != null) {
					characterText.setText(mCharacter);
				}
				characterId = characterIdList.size() > 0 ? characterIdList.get(options1)+"" : "";

				// characterId always comes from characterIdList here, because the fallback below
				// keeps that list non-empty. For example, with ids [1, 2] and row 1 confirmed,
				// characterId is "2" and familyRelation is 2.
				familyRelation = Integer.valueOf(characterId);
			}
		})
				.setTitleText("关系").setCancelText("取消").setSubmitText("确认")
				.setContentTextSize(18)
				.setTitleSize(20)
				.setOutSideCancelable(false)
				.setTitleColor(Color.BLACK)
				.setSubmitColor(Color.BLUE)
				.setCancelColor(Color.BLUE)
				.setContentTextSize(20).build();
		// Fallback entries keep the picker from being empty and make sure index 0 maps to an id.
		// They are added before setPicker reads the list.
		if (characterList.size() <= 0) {
			characterList.clear();
			characterList.add("妈妈");
		}
		if (characterIdList.size()<=0) {
			characterIdList.clear();
			characterIdList.add(1);
		}
		pvOptions.setPicker(characterList);
		pvOptions.show();
	}

	/**
	 * Confirming a city only updates the label, mCity and cityId. Unlike getCity, it does not call
	 * updateTimeZoneId; the chosen id reaches the server as timeZoneId in register().
	 */
	private void showCityPickerView() {
		OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				mCity = cityList.size() > 0 ? cityList.get(options1) : "";
				if (mCity != null) {
					cityText.setText(mCity);
				}
				cityId = cityIdList.size() > 0 ? cityIdList.get(options1)+"" : "";
			}
		})
				.setTitleText("所在城市").setCancelText("取消").setSubmitText("确认")
				.setContentTextSize(18)
				.setTitleSize(20)
				.setOutSideCancelable(false)
				.setTitleColor(Color.BLACK)
				.setSubmitColor(Color.BLUE)
				.setCancelColor(Color.BLUE)
				.setContentTextSize(20).build();
		if (cityList.size() <= 0) {
			cityList.clear();
			cityList.add("北京");
		}
		if (cityIdList.size()<=0) {
			cityIdList.clear();
			cityIdList.add(1);
		}
		pvOptions.setPicker(cityList);
		pvOptions.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the cached profile into the MySelfInfo singleton before its phone is checked.
		MySelfInfo.getInstance().getCache(this);
		if (MySelfInfo.getInstance().getPhone() == null) {
			initDialog();
		}
		// Analytics session tracking; paired with MobclickAgent.onPause in onPause.
		MobclickAgent.onResume(this);
	}

	/**
	 * Attaches a touchable span to every occurrence of the agreement title. startIndex moves past
	 * each match, so the loop ends when indexOf returns -1. With the text passed from onCreate,
	 * the title starts at index 7 and is 12 characters long, so the span covers 7 to 19, and the
	 * next search from 19 ends the loop.
	 */
	private SpannableString generateSp(TextView tv, String text2) {
		SpannableString sp = new SpannableString(text2);

		String link2 = "《适趣AI中文使用协议》";
		int startIndex = 0;
		while (true) {
			int indexOfLink = text2.indexOf(link2, startIndex);
			if (indexOfLink > -1) {
				startIndex = indexOfLink + link2.length();
			} else {
				break;
			}
			sp.setSpan(new QMUITouchableSpan(tv, R.attr.app_skin_span_normal_text_color, R.attr.app_skin_span_pressed_text_color,
							R.attr.app_skin_span_normal_bg_color, R.attr.app_skin_span_pressed_bg_color) {
						@Override
						public void onSpanClick(View widget) {
							// The agreement address comes from preferences; an empty stored value
							// opens the built-in default page, otherwise the stored address is
							// loaded in AppWebViewActivity.
							SharedPreferences sharedPreferences = QDApplication.getContext().getSharedPreferences("协议", Context.MODE_PRIVATE);
							String proXy = sharedPreferences.getString("userAgreement", "");
							if (proXy.equals("") && proXy.length() == 0) {
								startActivity(new Intent(QDApplication.getContext(), AppWebViewActivity.class)
										.putExtra("url", "https://docs.example/web/html/user-agreement.html")
										.putExtra("title", "用户协议"));
							} else {
								startActivity(new Intent(QDApplication.getContext(), AppWebViewActivity.class)
										.putExtra("url", proXy)
										.putExtra("title", "用户协议"));
							}
						}
					}
					, indexOfLink, indexOfLink + link2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		}
		return sp;
	}

	private void initDialog() {

	}

	/**
	 * Sends the given time zone id to the server behind a loading dialog. It returns early when
	 * the activity is finishing or destroyed, so no dialog is attached to a dead window.
	 */
	private void updateTimeZoneId(String cityId) {
		if (isFinishing() || RegisterActivity.this.isDestroyed()) {
			return;
		}
		final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
		timeZoneDialog = dialog;
		dialog.show();
		HashMap<String, String> params = new HashMap<>();
		params.put("timeZoneId", cityId);
		Call<JSONObject> call = ApiService.getInstance(QDApplication.getContext()).getUid("timeZone/updateUserTimeZone", params);
		call.enqueue(new Callback<JSONObject>() {
			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				// The response body is not inspected: success and error replies both just dismiss
				// the dialog, and only a transport failure shows a toast.
				if (RegisterActivity.this.isDestroyed()) {
					return;
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {
				if (isFinishing() || RegisterActivity.this.isDestroyed()) {
					return;
				}
				dialog.dismiss();
				CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
			}
		});

	}

	/**
	 * Checks run in a fixed order (agreement, name, birthday, relation picker opened); the first
	 * failing check shows a toast and returns. A name made only of spaces passes the length check.
	 */
	private void register() {
		if (!agreeCb.isChecked()) {
			CustomToast.showToast(QDApplication.getContext(), "请同意《适趣AI中文使用协议》", 2000);
			return;
		}
		if (nameEt.getText().toString().length()==0) {
			CustomToast.showToast(QDApplication.getContext(), "请输入小名", 2000);
			return;
		}
		if (birthDate == null) {
			CustomToast.showToast(QDApplication.getContext(), "请选择生日", 2000);
			return;
		}
		if (!isAlreadyShowCharacterPickerView) {
			CustomToast.showToast(QDApplication.getContext(), "请选择身份", 2000);
			return;
		}
		JSONObject json = new JSONObject();

		json.put("nickName", nameEt.getText().toString());
		// Locale.US keeps the yyyy-MM-dd digits ASCII whatever the device locale; the birth label
		// uses a different, localized pattern.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		json.put("birthday", sdf.format(birthDate));

		json.put("timeZoneId", cityId);
		json.put("familyRelation", familyRelation);

		json.put("sex", sex);
		json.put("headImgUrl", myUrl);

		LoginAccount.LoginType loginType = SPManager.getLoginType(this);
		String phone = SPManager.getPhone(this);

		// A WeChat login with no stored phone hands the assembled payload to BindPhoneActivity as
		// a string and returns without posting; with a stored phone, the phone is added to the
		// payload.
		if (LoginAccount.LoginType.WX == loginType) {
			if (TextUtils.isEmpty(phone)) {
				Intent intent = new Intent(this, BindPhoneActivity.class);
				intent.putExtra("registerParam", json.toString());
				intent.putExtra("isFromSwitchAccount", getIntent().getBooleanExtra("isFromSwitchAccount", false));
				startActivity(intent);
				return;
			} else {
				json.put("phone", phone);
			}
		}

		final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
		dialog.show();
		Call<JSONObject> call = ApiService.getInstance(this).jsonCookiePost("user/reg", json.toString());
		call.enqueue(new Callback<JSONObject>() {
			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				// The dialog is dismissed before the result is read, so it closes on both success
				// and server error.
				dialog.dismiss();
				HttpResult result = new HttpResult(response.body());
				if (result.isSuccess()) {
					// Marks both guide flags in preferences after a successful registration.
					SPUtil.setStringValue(QDApplication.getContext(), "新引导", "isNewLeading", "2");
					SPUtil.setStringValue(QDApplication.getContext(), "新引导", "isVideoLeading", "2");
					// Caches the returned profile and stores its account and user ids; the stored
					// phone is updated only when the response carries a non-empty one.
					MySelfInfo info = JSON.parseObject(result.getDataStr(), MySelfInfo.class);
					info.writeToCache(RegisterActivity.this);
					SPManager.setAccountid(RegisterActivity.this, info.getAccountId());
					SPManager.setUid(RegisterActivity.this, info.getUserId());

					String newPhone = info.getPhone();
					boolean isBindPhone = !TextUtils.isEmpty(newPhone);
					SPManager.setLogined(RegisterActivity.this, true);
					SPUtil.setBooleanValue(QDApplication.getContext(), "刚登录", "isTempLogin", true);
					if (isBindPhone) {
						SPManager.setPhone(RegisterActivity.this, newPhone);
					}
					LoginAccountManager.saveFinishLogin(getApplicationContext(), info, loginType);
					// Sends the time zone again now that the account exists on the server.
					updateTimeZoneId(cityId);

					BDPushHelper.INSTANCE.pushRegisterSuccess(loginType);

					// 注册成功埋点
					String userId = info.getUserId();
					String registrySuccessTime = TimeUtil.getNowDatetime();
					String groupName = info.getGroupName();
					HashMap<String, String> params = new HashMap<>();
					params.put("userId", userId);// 当前用户的id
					params.put("registrationSuccessTime", registrySuccessTime);// 注册成功时间
					params.put("groupName", groupName==null?"":groupName);// 即是什么组
					if (LoginAccount.LoginType.WX == loginType) {
						MobclickAgent.onEvent(RegisterActivity.this, "Login_Page_Wechat_To_Registration_Success", params);
					} else {
						MobclickAgent.onEvent(RegisterActivity.this, "Login_Page_Phone_To_Registration_Success", params);
					}

					// Only progress 1000 together with allProgress 1000 or 2000 goes straight to
					// the main screen. For example, progress 1000 and allProgress 2000 opens
					// QDMainActivity, while progress 0 goes to the guide video and then the test
					// tip screen.
					if (info.getProgress() == 1000 && (info.getAllProgress() == 1000 || info.getAllProgress() == 2000)) {
						if (LoginIndexActivity.instance != null) {
							LoginIndexActivity.instance.finish();
						}
						Intent intent = new Intent(RegisterActivity.this, QDMainActivity.class);
						// Clearing the task removes the login and register screens from the back
						// stack.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);

						if (LoginIndexActivity.instance != null) {
							LoginIndexActivity.instance.finish();
						}
						finish();
					} else {
						// A new dialog object is handed to the guide video callbacks, which
						// dismiss it on their failure paths.
						LoadingAlertDialog dialog = new LoadingAlertDialog(RegisterActivity.this);
						openKnowWordTestTip(dialog);
					}
				} else {
					String msg = result.getMsg();
					// An empty server message falls back to the generic network error text.
					CustomToast.showToast(QDApplication.getContext(), TextUtils.isEmpty(msg) ? "网络错误，加载失败" : msg);
				}
			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {
				CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
				dialog.dismiss();
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * The country and relation rows fetch before showing a picker, while the city row opens its
	 * picker straight from the current city lists.
	 */
	@OnClick({R.id.country_layout, R.id.character_layout, R.id.city_layout, R.id.birth_tv, R.id.ok_btn})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.country_layout:
				getCountry();
				break;
			case R.id.character_layout:
				getCharacter();
				break;
			case R.id.city_layout:
				showCityPickerView();
				break;
			case R.id.birth_tv:
				showDatePop(v);
				break;
			case R.id.ok_btn:
				register();
				break;
		}
	}

	/**
	 * Year, month and day wheels only; confirming stores the date for the payload and shows it in
	 * the birth label.
	 */
	private void showDatePop(View v) {
		TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				birthDate = date;
				birthTv.setText(new SimpleDateFormat("yyyy年MM月dd日").format(date));
			}
		}).setType(new boolean[]{true, true, true, false, false, false})
				.setCancelText("取消")//取消按钮文字
				.setSubmitText("确认")//确认按钮文字
				.setTitleText("生日")
				.setContentTextSize(18)//滚轮文字大小
				.setTitleSize(20)//标题文字大小
				.setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
				.isCyclic(true)//是否循环滚动
				.setTitleColor(Color.BLACK)//标题文字颜色
				.setSubmitColor(Color.BLUE)//确定按钮文字颜色
				.setCancelColor(Color.BLUE)//取消按钮文字颜色
				.setDate(selectedDate)// 如果不设置的话，默认是系统时间
				.setRangDate(startDate, endDate)//起始终止年月日设定
				.setLabel("年", "月", "日", "时", "分", "秒")
				.isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
				.build();
		pvTime.show();
	}

	/**
	 * Sets the window alpha, from 0.0 for fully transparent to 1.0 for opaque.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; //0.0-1.0
		getWindow().setAttributes(lp);
	}

	/**
	 * Region picker over the parsed province data. Confirming combines the province and city
	 * names, and shows the name only once when both are equal, as with a city-level province.
	 */
	private void showPickerView() {// 弹出所在地区选择器
		OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				String tx = options1Items.size() > 0 ?
						options1Items.get(options1).getPickerViewText() : "";

				// Each level is read only when its list is non-empty, so missing sub-levels give
				// "" instead of an index error.
				String tx2 = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
						options2Items.get(options1).get(options2) : "";

				String tx3 = options2Items.size() > 0
						&& options3Items.get(options1).size() > 0
						&& options3Items.get(options1).get(options2).size() > 0 ?
						options3Items.get(options1).get(options2).get(options3) : "";

				mSheng = tx;
				mShi = tx2;
				if (mSheng != null && mShi != null) {
					if (mSheng.equals(mShi)) {
						cityTv.setText(mShi);
					} else {
						cityTv.setText(mSheng + mShi);
					}
				}
			}
		})
				.setTitleText("所在地区").setCancelText("取消").setSubmitText("确认")
				.setContentTextSize(18)
				.setTitleSize(20)
				.setOutSideCancelable(false)
				.setTitleColor(Color.BLACK)
				.setSubmitColor(Color.BLUE)
				.setCancelColor(Color.BLUE)
				.setContentTextSize(20).build();
		pvOptions.setPicker(options1Items);
		pvOptions.show();
	}

	/**
	 * Runs on the worker thread: it reads province.json through GetJsonDataUtil, parses it, and
	 * builds the level-2 and level-3 lists in province order. If parsing failed, parseData has
	 * already posted MSG_LOAD_FAILED and the lists are built from the empty or partial result, and
	 * MSG_LOAD_SUCCESS is still posted.
	 */
	private void initJsonData() {//解析数据
		// 解析省级数据
		GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
		String JsonData = getJsonDataUtil.getJson(this, "province.json");
		ArrayList<JsonBean> jsonBean = parseData(JsonData);
		options1Items = jsonBean;
		for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
			ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
			ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
			// 解析第二级数据
			for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
				String CityName = jsonBean.get(i).getCityList().get(j).getName();
				CityList.add(CityName);//添加城市
				// 解析第三级数据
				ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
				City_AreaList.addAll(jsonBean.get(i).getCityList().get(j).getArea());
				Province_AreaList.add(City_AreaList);
			}
			// 按照省份顺序存城市
			options2Items.add(CityList);
			// 按照省份-城市顺序存地区
			options3Items.add(Province_AreaList);
		}
		mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
	}

	/**
	 * Converts each array element back to a JSON string and maps it with Gson. Any exception stops
	 * the loop, posts MSG_LOAD_FAILED and returns the entries parsed so far.
	 */
	public ArrayList<JsonBean> parseData(String result) {//执行解析数据
		ArrayList<JsonBean> detail = new ArrayList<>();
		try {
			JSONArray data2 = new JSONArray(result);
			Gson gson = new Gson();
			for (int i = 0; i < data2.length(); i++) {
				JsonBean entity = gson.fromJson(data2.optJSONObject(i).toString(), JsonBean.class);
				detail.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
		}
		return detail;
	}

	/**
	 * Created during construction on the main thread, so its messages, including those posted from
	 * the worker thread, are handled on the main thread where toasts are allowed.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_LOAD_DATA:
					if (thread == null) {//如果已创建就不再重新创建子线程了

						thread = new Thread(new Runnable() {
							@Override
							public void run() {
								// 写子线程中的操作,解析省市区数据
								initJsonData();
							}
						});
						thread.start();
					}
					break;

				case MSG_LOAD_SUCCESS:
					isLoaded = true;
					break;

				case MSG_LOAD_FAILED:
					Toast.makeText(RegisterActivity.this, "城市信息解析失败", Toast.LENGTH_SHORT).show();
					break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		// The time zone dialog is dismissed before super.onDestroy so its window is not left
		// attached. Pending handler messages are removed afterwards so no parse-failure toast
		// appears after the activity is gone.
		if (timeZoneDialog != null) {
			timeZoneDialog.dismiss();
		}
		super.onDestroy();
		if (mHandler!=null) {
			mHandler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * Registered in a field initializer, so registration happens during construction, before the
	 * activity is started. A RESULT_OK result moves to the next screen; any other result shows a
	 * toast and stays on this screen.
	 */
	@Deprecated
	private final ActivityResultLauncher<Intent> guideVideoResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
			result -> {
				if (result.getResultCode() == Activity.RESULT_OK) {
					goToKnowWordTestTipActivity();
				} else {
					CustomToast.showToast(RegisterActivity.this, "需要看完引导视频才能进行下一步，点击注册重新观看", 2000);
				}
			});

	@Deprecated
	private final ActivityResultLauncher<Intent> wordsReportIndexGuideVideoResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
			result -> {
				if (result.getResultCode() == Activity.RESULT_OK) {
					goToWordsReportIndexActivity();
				} else {
					CustomToast.showToast(RegisterActivity.this, "需要看完引导视频才能进行下一步，请重新点击完成测字", 2000);
				}
			});


	/**
	 * Posts the locally stored known and unknown word lists with fixed paging values, the stored
	 * test time and the device brand. On success it clears the local lists, marks progress 1000 in
	 * the cached profile and opens the report guide video. A server error still moves on to the
	 * report screen, and a transport failure stays here.
	 */
	private void submitTest() {
		String[] arrLocalKnows = SPManager.getLocalKnows(this);
		String[] arrLocalunKnows = SPManager.getLocalunKnows(this);

		JSONObject json = new JSONObject();
		int pageSize = 16;
		int curPage = 63;
		long testTime = SPManager.getTestTime(this);
		json.put("pageSize", pageSize);
		json.put("curPage", curPage);
		json.put("testTime", testTime);
		json.put("knownWords", arrLocalKnows);
		json.put("unknownWords", arrLocalunKnows);
		json.put("hardware", Build.BRAND);
		final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
		dialog.show();
		Call<JSONObject> call = ApiService.getInstance(this).jsonCookieUidPost("testWord/test", json.toString());
		call.enqueue(new Callback<JSONObject>() {
			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				HttpResult result = new HttpResult(response.body());
				if (result.isSuccess()) {
					SPManager.setLocalKnows(RegisterActivity.this, new String[0]);
					SPManager.setLocalunKnows(RegisterActivity.this, new String[0]);
					MySelfInfo.getInstance().getCache(RegisterActivity.this);
					MySelfInfo.getInstance().setProgress(1000);
					MySelfInfo.getInstance().writeToCache(RegisterActivity.this);
					openWordsReportIndexGuideVideo(dialog);
				} else {
					CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
					dialog.dismiss();
					goToWordsReportIndexActivity();
				}
			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {
				dialog.dismiss();
				CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
			}
		});
	}

	/**
	 * Passes the register origin and the switch-account flag on to the test tip screen, then
	 * finishes this one.
	 */
	private void goToKnowWordTestTipActivity() {
		Intent intent = new Intent(this, KnowWordTestTipActivity.class);
		intent.putExtra("fromRegister", true);
		intent.putExtra("isFromSwitchAccount", getIntent().getBooleanExtra("isFromSwitchAccount", false));
		startActivity(intent);
		finish();
	}

	/**
	 * Finishing the video or an API error both lead to the test tip screen. A request failure or
	 * an unwatched video only dismisses the dialog and leaves the user here.
	 */
	private void openKnowWordTestTip(LoadingAlertDialog dialog) {
		GuideVideoUtils.goToGuideVideo(this,
				GuideVideoKey.AFTER_REGISTRATION_COMPLETED,
				true,
				new GuideVideoUtils.ISelectGuideVideoResult() {
					@Override
					public void onWatchedFinish() {
						goToKnowWordTestTipActivity();
					}

					@Override
					public void onRequestFailure(Throwable throwable) {
						CustomToast.showToast(RegisterActivity.this, "网络异常 ", 2000);
						dialog.dismiss();
					}

					@Override
					public void onNoWatchedFish() {
						dialog.dismiss();
					}

					@Override
					public void onApiError(String errorMsg) {
						CustomToast.showToast(RegisterActivity.this, "网络异常 " + errorMsg, 2000);
						dialog.dismiss();
						goToKnowWordTestTipActivity();
					}
				});
	}

	/**
	 * Finishing the video or an API error both open the main screen. A request failure or an
	 * unwatched video only dismisses the dialog.
	 */
	private void openWordsReportIndexGuideVideo(LoadingAlertDialog dialog) {
		GuideVideoUtils.goToGuideVideo(this,
				GuideVideoKey.AFTER_CHARACTER_TEST_GUIDANCE,
				true,
				new GuideVideoUtils.ISelectGuideVideoResult() {
					@Override
					public void onWatchedFinish() {
						startActivity(new Intent(RegisterActivity.this, QDMainActivity.class));
					}

					@Override
					public void onRequestFailure(Throwable throwable) {
						dialog.dismiss();
						CustomToast.showToast(RegisterActivity.this, "网络错误，加载失败", 2000);
					}

					@Override
					public void onNoWatchedFish() {
						dialog.dismiss();
					}

					@Override
					public void onApiError(String errorMsg) {
						CustomToast.showToast(RegisterActivity.this, "网络异常 " + errorMsg, 2000);
						dialog.dismiss();

						startActivity(new Intent(RegisterActivity.this, QDMainActivity.class));
					}
				});

	}

	/**
	 * The task is cleared only when the user came here from switching accounts; otherwise the
	 * report screen is pushed on the existing stack, and this screen finishes either way.
	 */
	private void goToWordsReportIndexActivity() {
		Intent intent = new Intent(this, WordsReportContainerActivity.class).putExtra("type", 1).putExtra("needGoMain", true).putExtra("isMe", "false");
		if (getIntent().getBooleanExtra("isFromSwitchAccount", false)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		startActivity(intent);
		finish();
	}
}
