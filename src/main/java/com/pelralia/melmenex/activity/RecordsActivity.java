/*
 * Shows the user's recorded works from "soundRecord/listV2" and lets the user delete, share, print
 * and turn a work into a video. loadData runs on every onResume and refills dataList, which
 * RecordsAdapter holds by reference, so each change to the list is followed by
 * notifyDataSetChanged. Video generation runs in a chain: statusMedia, then uploadMedia on a
 * separately built Retrofit client, then playAndDownload. playAndDownload stores the result in
 * videoUrl, which the save and share paths read. The call field keeps the latest list, delete or
 * playAndDownload request so that onPause can cancel it. The isDeleteStatus and isPrintEditMode
 * flags decide what an item tap does.
 */
package com.pelralia.melmenex.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.constants.Converts;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.httpframe.PersistentCookieStore;
import cn.drarolix.httpframe.ServiceAPI;
import cn.drarolix.httpframe.jsoncoverter.JsonConverterFactory;
import cn.drarolix.httpframe.okhttp.interceptor.HeaderInterceptor;
import cn.drarolix.httpframe.okhttp.interceptor.SignInterceptor;
import cn.drarolix.util.SoundUtils;
import cn.drarolix.util.sys.NetworkUtil;
import cn.drarolix.util.sys.TimeUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrarex.lib.dns.okhttp.SQDns;
import com.lorrarex.lib_wenchang.utils.ZKToastUtilsKt;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.knowledge.utils.StringUtil;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.print.PrintPreviewActivity;
import com.pelralia.melmenex.adapter.RecordsAdapter;
import com.pelralia.melmenex.base.SqBaseActivity;
import com.pelralia.melmenex.bean.DownloadVideoBean;
import com.pelralia.melmenex.bean.Record;
import com.pelralia.melmenex.bean.RecordList;
import com.pelralia.melmenex.bean.ShareData;
import com.pelralia.melmenex.bean.XhsShareData;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.MyWorkVideoDialog;
import com.pelralia.melmenex.dialog.OneButtonTextDogDialog;
import com.pelralia.melmenex.dialog.ShareRecordDialog;
import com.pelralia.melmenex.dialog.TwoButtonDogTextDialog;
import com.pelralia.melmenex.event.WXEvent;
import com.pelralia.melmenex.share.SharePlatform;
import com.pelralia.melmenex.share.SqShare;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.AnalyticsManager;
import com.pelralia.melmenex.utils.PandoraUtils;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.SQShareToWxUtils;
import com.pelralia.melmenex.utils.VideoDownloader;
import com.pelralia.melmenex.view.CustomToast;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RecordsActivity extends SqBaseActivity {

	@SuppressLint("NonConstantResourceId")
	@BindView(R.id.lv_records)
	RecyclerView lvRecords;

	@SuppressLint("NonConstantResourceId")
	@BindView(R.id.btn_back)
	ImageView backBtn;

	@SuppressLint("NonConstantResourceId")
	@BindView(R.id.btn_print)
    TextView btnPrint;

	@SuppressLint("NonConstantResourceId")
	@BindView(R.id.btn_edit)
	TextView editBtn;

	/**
	 * Error panel that replaces the refresh layout when loading fails. Every place that makes one
	 * of the two VISIBLE makes the other INVISIBLE.
	 */
	@SuppressLint("NonConstantResourceId")
	@BindView(R.id.item_layout)
	ConstraintLayout itemLayout;

	/**
	 * Retry control on the error panel. It calls loadData only when NetworkUtil reports the
	 * network as available; otherwise it shows the error state again.
	 */
	@SuppressLint("NonConstantResourceId")
	@BindView(R.id.refresh_image)
	ImageView refreshImage;

	@SuppressLint("NonConstantResourceId")
	@BindView(R.id.tv_title)
	TextView tvTitle;
	/**
	 * Not bound by ButterKnife. It is looked up by id in onCreate after setView, so it stays null
	 * until that point.
	 */
	private SmartRefreshLayout pullToRefreshLayout;
	private RecordsAdapter adapter;
	private CustomDialog dialog;
	/**
	 * Backing list handed to RecordsAdapter in setView. It is cleared and refilled in place, never
	 * replaced, so the adapter keeps the same instance. Every position the adapter reports is an
	 * index into this list.
	 */
	private ArrayList<Record> dataList = new ArrayList<>();
	/**
	 * Each new list, delete or playAndDownload request overwrites this reference, so onPause can
	 * cancel only the most recent of them.
	 */
	private Call call;
	/**
	 * True while the edit button shows the save label. While it is true, item taps open the delete
	 * confirmation instead of the detail page.
	 */
	private boolean isDeleteStatus;
	private MyWorkVideoDialog myWorkVideoDialog;
	private OneButtonTextDogDialog tipOpportunityOverDialog;
	private TwoButtonDogTextDialog requestPermissionDialog;
	private TwoButtonDogTextDialog cueOpportunityDialog;

	/**
	 * Id of the work being turned into a video. It is set by the generate and download clicks and
	 * by uploadXhsVideo. Dialog callbacks that carry no id of their own read it later.
	 */
	private int soundId;
	/**
	 * Daily generation count taken from the latest list response. Dialog texts read it only when
	 * the dialog is built, so a cached dialog keeps the value it had at creation.
	 */
	private String restTime;
	/**
	 * Video file URL from the last successful playAndDownload with type 1 or 3. The gallery save,
	 * the error fallback and the XHS share all read it.
	 */
	private String videoUrl;
	private XhsShareData xhsShareData;
	/**
	 * Built lazily by getIndependence and then reused by uploadMedia and uploadXhsVideo.
	 */
	private Retrofit independenceRetrofit;
	/**
	 * Read from the launching intent. When true, the screen opens already in print edit mode.
	 */
	private boolean fromPrint = false;
	/**
	 * Toggled by the print button. While it is true, item taps do nothing and the adapter is in
	 * print mode.
	 */
	private boolean isPrintEditMode = false;
	/**
	 * Refreshed by each full loadData. It is false until the first response arrives, so earlier
	 * print clicks show the not-purchased toast.
	 */
	private boolean hasPrinterService;
	/**
	 * Created on first use and then reused. Its listener is reattached on every showShareView
	 * call.
	 */
	private ShareRecordDialog shareDialog;
	/**
	 * Request code that onRequestPermissionsResult matches before acting on a result.
	 */
	private static final int REQUEST_PERMISSION = 1001;

	/**
	 * Checked only on API 23 and later. On older versions the cached video is saved without any
	 * check.
	 */
	private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

	/**
	 * Passed to VideoDownloader.addToMediaStore. When it is invoked with a throwable, it falls
	 * back to downloading videoUrl directly through downloadVideoInternal.
	 */
	private Consumer<Throwable> errorHandler = throwable -> {
		VideoDownloader.downloadVideoInternal(RecordsActivity.this, videoUrl);
	};

	/**
	 * Wires the views and listeners but does not load the list. The first load comes from
	 * onResume, which always follows onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_records);
		ButterKnife.bind(this);
		QMUIStatusBarHelper.translucent(this);
		QMUIStatusBarHelper.setStatusBarLightMode(this);
		// Registration needed for onMessageEvent to receive WXEvent. It is undone in onDestroy.
		EventBus.getDefault().register(this);
		MobclickAgent.onEvent(QDApplication.getContext(), "Click_MyWork");
		Intent intent = getIntent();

		String type = intent.getStringExtra("type");
		fromPrint = intent.getBooleanExtra("fromPrint", false);

		// The "作品展示" type hides the edit button with INVISIBLE, so the button keeps its space in
		// the layout. The same type string becomes the title below.
		editBtn.setVisibility("作品展示".equals(type) ? View.INVISIBLE : View.VISIBLE);
		tvTitle.setText(type);

		backBtn.setOnClickListener(view -> finish());

        // The analytics check runs before the flag flips, so events are pushed only when entering
        // print mode. The label then shows the next action: "完成" while in print mode, "打印"
        // otherwise.
        btnPrint.setOnClickListener(view -> {
			if (!isPrintEditMode) {
				AnalyticsManager.INSTANCE.pushWithDefault(this, "logs/print/myWorksClickPrintTop", null);
				MobConstants.INSTANCE.pushWithDefault(this, "Changprint_ClickMyWorkPrint", null);
			}

			if (isPrintEditMode) {
				btnPrint.setText("打印");
			} else {
				btnPrint.setText("完成");
			}
			isPrintEditMode = !isPrintEditMode;
			adapter.setPrintMode(isPrintEditMode);
		});

		// setView must run before the fromPrint block below, because that block calls
		// adapter.setPrintMode and the adapter is created here. The following call logs event type
		// 1, a page visit.
		setView();
		//记录访问量
		trackVisitOrShareEvent(1,0);

		pullToRefreshLayout = findViewById(R.id.refresh_view);

		pullToRefreshLayout.setEnableLoadMore(false);
		// Ends the refresh animation at once rather than waiting for the request. loadData shows
		// its own loading dialog while the request is running.
		pullToRefreshLayout.setOnRefreshListener(refreshlayout -> {
			//刷新完成
			loadData();
			pullToRefreshLayout.finishRefresh();
		});

		refreshImage.setOnClickListener(view -> {
			if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
				loadData();
			} else {
				itemLayout.setVisibility(View.VISIBLE);
				pullToRefreshLayout.setVisibility(View.INVISIBLE);
				CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
			}
		});

		SoundUtils.getInstance().stop();

		// Enters the same state one tap of the print button would reach, but without pushing that
		// button's analytics events.
		if (fromPrint) {
            btnPrint.setText("完成");
			isPrintEditMode = true;
			adapter.setPrintMode(true);
		}
	}

	/**
	 * Releases the EventBus subscription made in onCreate and VideoDownloader's resources.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		VideoDownloader.release();
	}

	/**
	 * The back key finishes the activity directly. Other keys return false without reaching the
	 * superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return false;
	}

	/**
	 * Acts only on REQUEST_PERMISSION results, and needs every entry granted before continuing.
	 * After a grant it downloads from videoUrl rather than taking the cache path that
	 * requestPermissionsIfNecessary uses when permission is already held.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_PERMISSION) {
			boolean allGranted = true;
			for (int result : grantResults) {
				if (result != PackageManager.PERMISSION_GRANTED) {
					allGranted = false;
					break;
				}
			}

			if (allGranted) {
				saveVideoToGallery();
			} else {
				CustomToast.showToast(QDApplication.getContext(), "权限被拒绝，无法保存视频", 2000);
			}
		}
	}

	/**
	 * Sends both numbers as strings to "logs/myWorkPageLog" and ignores the response. The call is
	 * built at once but enqueued only after AnalyticsManager.getIdDiff delivers a non-null value.
	 * Event type 1 marks a visit and 2 a share; for example, share option 1 logs eventType 2 with
	 * shareType 2.
	 */
	private void trackVisitOrShareEvent(Integer eventType,Integer shareType){
		HashMap<String, String> params = new HashMap<>();
		params.put("eventType", eventType.toString());
		params.put("shareType", shareType.toString());
		Call call = ApiService.getInstance(this).getUid("logs/myWorkPageLog", params);
			AnalyticsManager.getIdDiff(this,new AnalyticsManager.IdDiffCallback() {
			@Override
			public void onResult(String idDiff) {
				if(idDiff != null) {
					call.enqueue(new Callback<JSONObject>() {
						@Override
						public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
						}
						@Override
						public void onFailure(Call<JSONObject> call, Throwable t) {
						}
					});
				}
			}
		});
	}

	/**
	 * Creates the adapter over dataList and routes its callbacks to this activity.
	 */
	private void setView() {
		adapter = new RecordsAdapter(this, dataList);
		adapter.setListener(new RecordsAdapter.ClickListener() {
			@Override
			public void onShareClick(int soundId,int position) {
				getShareData(soundId,position);
			}

			@Override
			public void onItemClick(int position) {
				if (isDeleteStatus) {
					showDeleteView(position);
				} else if (isPrintEditMode) {
					// 打印模式下不打开作品详情
				} else {
					startActivity(new Intent(QDApplication.getContext(), RecordActivity.class)
							.putExtra("recordId",dataList.get(position).getId())
							.putExtra("title",dataList.get(position).getTitle())
							.putExtra("tempType",""));
				}
			}

			@Override
			public void onDarkClick() {
				CustomToast.showToast(QDApplication.getContext(), "该功能为VIP用户限免功能", 2000);
			}

			@Override
			public void onGenerateClick(int id) {
				String userSelectedDate = SPUtil.getStringValue(QDApplication.getContext(), DATE_KEY_PREFIX + SPManager.getAccountid(RecordsActivity.this));
				String todayDate = TimeUtil.getDateString(System.currentTimeMillis());
				// Stored before either branch so the prompt's OK button can start generation for
				// this record.
				soundId = id;
				if (TextUtils.equals(userSelectedDate, todayDate)) {
					statusMedia(id);
				} else {
					showCueOpportunityDialogDialog();
				}
			}

			@Override
			public void onDownloadClick(int id) {
				soundId = id;
				playAndDownload(id, "1");
				showMyWorkVideoDialog(true);
			}

            @Override
            public void onPrintClick(int soundRecordId) {
				AnalyticsManager.INSTANCE.pushWithDefault(RecordsActivity.this, "logs/print/myWorksPrintModeClickBook", null);
				MobConstants.INSTANCE.pushWithDefault(RecordsActivity.this, "Changprint_ClickDetailWorkPrint", null);
                if (hasPrinterService) {
                    PrintPreviewActivity.Companion.start(RecordsActivity.this, soundRecordId);
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "您还未购买打印服务，请联系老师了解详情～", 2000);
                }
            }
        });
		// 需要设置适配器
		lvRecords.setLayoutManager(new LinearLayoutManager(QDApplication.getContext()) {
			// Items take the full width of the list and wrap their own height.
			@Override
			public RecyclerView.LayoutParams generateDefaultLayoutParams() {
				return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
			}
		});
		lvRecords.setAdapter(adapter);
	}

	/**
	 * 将时间字符串从一个时区转换到另一个时区
	 *
	 * @param birthTime
	 * @return
	 */
	private String transformTime(String birthTime, TimeZone fromTimeZone, TimeZone toTimeZone) throws ParseException {
		// Parses with the pattern "yyyy-MM-dd HH:mm", shifts the instant by the difference between
		// the two zones' offsets at that moment, then formats it again. For example, from UTC+8 to
		// UTC the offset is 8 hours, so 08:00 becomes 00:00. A null input gives an empty string,
		// and text that does not parse throws ParseException.
		String toBirthTime = "";
		if (birthTime != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
			Date date = sdf.parse(birthTime);
			int offset = fromTimeZone.getOffset(date.getTime()) - toTimeZone.getOffset(date.getTime());
			date = new Date(date.getTime() - offset);
			toBirthTime = sdf.format(date);
		}
		return toBirthTime;
	}

	/**
	 * The edit and save listeners replace each other, so the button alternates between entering
	 * and leaving delete mode. Every non-empty list load calls this again and shows the edit
	 * label.
	 */
	private void addEditBtn() {
		editBtn.setText("编辑");
		editBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setDeleteStatus(true);
				addSaveBtn();
			}
		});
	}

	/**
	 * 点击编辑后，按钮切换为保存
	 */
	private void addSaveBtn() {
		editBtn.setText("保存");
		editBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setDeleteStatus(false);
				addEditBtn();
			}
		});
	}

	/**
	 * The labels are crossed relative to the method names. The negative button reads "确定" and
	 * deletes; the positive button reads "取消" and only dismisses.
	 */
	private void showDeleteView(final int position) {

		// The field is replaced on each call, so it always points at the most recent confirmation.
		dialog = new CustomDialog(this);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setNegtive("确定")
				.setPositive("取消")
				.setMessage("确定要删除你的作品吗？")
				.setSingle(false)
				.setShowClose(false)
				.setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
					@Override
					public void onPositiveClick() {
						dialog.dismiss();
					}

					@Override
					public void onNegtiveClick() {
						dialog.dismiss();
						delete(position);
					}
				}).show();
	}

	/**
	 * Builds the dialog on first use, or again after dismissMyWorkVideoDialog cleared it, then
	 * updates the tips setting. It shows the dialog only if it is not already showing, so repeated
	 * calls keep a single dialog. The null checks cover a factory that failed and returned null.
	 */
	private void showMyWorkVideoDialog(boolean isShowTip) {
		if (myWorkVideoDialog == null) {
			myWorkVideoDialog = createMyWorkVideoDialog();
		}

		if (myWorkVideoDialog != null) {
			myWorkVideoDialog.showTips(isShowTip);
		}

		if (myWorkVideoDialog != null && !myWorkVideoDialog.isShowing()) {
			myWorkVideoDialog.show();
		}
	}

	/**
	 * Clears the field after dismissing, so the next show builds a new dialog that reads the
	 * current restTime. If the dialog is not showing, the instance is kept.
	 */
	private void dismissMyWorkVideoDialog() {
		if (myWorkVideoDialog != null && myWorkVideoDialog.isShowing()) {
			myWorkVideoDialog.dismiss();
			myWorkVideoDialog = null;
		}
	}

	/**
	 * Any exception while building is logged and null is returned. The null checks in callers then
	 * skip showing the dialog.
	 */
	private MyWorkVideoDialog createMyWorkVideoDialog() {
		MyWorkVideoDialog dialog = null;

		try {
			dialog = new MyWorkVideoDialog(this, this.restTime)
					.setListener(new MyWorkVideoDialog.MyWorkVideoListener() {
						@Override
						public void onSaveClick(String clickType) {
							switch (clickType) {
								case "1":
								case "2":
									playAndDownload(soundId, "2");
									break;
								case "3":
									shareToXhs(videoUrl);
									dismissMyWorkVideoDialog();
									break;
							}

							requestPermissionsIfNecessary();
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("TAG", "createMyWorkVideoDialog()发生异常----:" + e.getMessage());
		}

		return dialog;
	}

	/**
	 * Returns false at the first permission not granted. An empty list returns true.
	 */
	private boolean hasPermissions(Context context, String... permissions) {
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * On API 23 and later, a missing permission shows an explanation dialog. Its OK button starts
	 * the system request, whose result arrives in onRequestPermissionsResult.
	 */
	private void requestPermissionsIfNecessary() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!hasPermissions(this, PERMISSIONS)) {
				showRequestPermissionDialog();
			} else {
				saveVideoCacheToGallery();
			}
		} else {
			saveVideoCacheToGallery();
		}
	}

	private void showRequestPermissionDialog() {
		// 页面已销毁，不进行弹框显示
		if (isFinishing() || isDestroyed()) {
			return;
		}

		// Built once and reused for later requests. If the factory returned null, nothing is
		// shown.
		if (requestPermissionDialog == null) {
			requestPermissionDialog = createRequestPermissionDialog();
		}

		if (requestPermissionDialog != null && !requestPermissionDialog.isShowing()) {
			requestPermissionDialog.show();
		}
	}

	/**
	 * Only OK does anything: it starts the system request with REQUEST_PERMISSION. The cancel and
	 * close handlers are empty.
	 */
	private TwoButtonDogTextDialog createRequestPermissionDialog() {
		TwoButtonDogTextDialog dialog = null;

		try {
			dialog = new TwoButtonDogTextDialog(this)
					.setTitle("提示")
					.setMessage("适趣AI中文申请存储权限\n用于保存视频到相册")
					.setButtonCancelText("取消")
					.setButtonOkText("确定")
					.setDialogListener(new TwoButtonDogTextDialog.TwoButtonDogDialogListener() {
						@Override
						public void onOkButtonClick() {
							ActivityCompat.requestPermissions(RecordsActivity.this, PERMISSIONS, REQUEST_PERMISSION);
						}

						@Override
						public void onCancelButtonClick() {

						}

						@Override
						public void onCloseButtonClick() {

						}
					});
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("TAG", "createRequestPermissionDialog()发生异常----:" + e.getMessage());
		}

		return dialog;
	}

	/**
	 * Used after a runtime grant. It skips when no video URL is known yet.
	 */
	private void saveVideoToGallery() {
		// 视频保存至相册
		if (!TextUtils.isEmpty(videoUrl)) {
			VideoDownloader.downloadVideoInternal(RecordsActivity.this, videoUrl);
		}
	}

	/**
	 * Used when permission is already held or not needed. errorHandler supplies the fallback to a
	 * direct download of videoUrl.
	 */
	private void saveVideoCacheToGallery() {
		// 缓存视频保存至相册
		VideoDownloader.addToMediaStore(RecordsActivity.this, errorHandler);
	}

	private void showCueOpportunityDialogDialog() {
		// 页面已销毁，不进行弹框显示
		if (isFinishing() || isDestroyed()) {
			return;
		}

		// Built once and never cleared, so its message keeps the restTime value from the first
		// time it was shown.
		if (cueOpportunityDialog == null) {
			cueOpportunityDialog = createCueOpportunityDialogDialog();
		}

		if (cueOpportunityDialog != null && !cueOpportunityDialog.isShowing()) {
			cueOpportunityDialog.show();
		}
	}

	/**
	 * Close, cancel and OK each store today's date under the per-account key, so the prompt stays
	 * hidden for the rest of the day whichever button is pressed. Only OK also starts statusMedia
	 * for soundId.
	 */
	private TwoButtonDogTextDialog createCueOpportunityDialogDialog() {
		TwoButtonDogTextDialog dialog = null;

		try {
			dialog = new TwoButtonDogTextDialog(this)
					.setTitle("温馨提示")
					.setMessage("此为限时免费功能，每天仅有" + this.restTime + "次\n生成机会，确定选择此作品进行生\n成吗？")
					.setButtonCancelText("取消")
					.setButtonOkText("确定")
					.setTip("注：当天不再显示")
					.setDialogListener(new TwoButtonDogTextDialog.TwoButtonDogDialogListener() {
						@Override
						public void onCloseButtonClick() {
							SPUtil.setStringValue(QDApplication.getContext(), DATE_KEY_PREFIX + SPManager.getAccountid(RecordsActivity.this), TimeUtil.getDateString(System.currentTimeMillis()));
						}

						@Override
						public void onOkButtonClick() {
							SPUtil.setStringValue(QDApplication.getContext(), DATE_KEY_PREFIX + SPManager.getAccountid(RecordsActivity.this), TimeUtil.getDateString(System.currentTimeMillis()));
							statusMedia(soundId);
						}

						@Override
						public void onCancelButtonClick() {
							SPUtil.setStringValue(QDApplication.getContext(), DATE_KEY_PREFIX + SPManager.getAccountid(RecordsActivity.this), TimeUtil.getDateString(System.currentTimeMillis()));
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("TAG", "createCueOpportunityDialogDialog()发生异常----:" + e.getMessage());
		}

		return dialog;
	}

	private void showTipOpportunityOverDialog() {
		// 页面已销毁，不进行弹框显示
		if (isFinishing() || isDestroyed()) {
			return;
		}

		// One instance serves the -4 status code and the -2 code from both upload requests.
		if (tipOpportunityOverDialog == null) {
			tipOpportunityOverDialog = createTipOpportunityOverDialog();
		}

		if (tipOpportunityOverDialog != null && !tipOpportunityOverDialog.isShowing()) {
			tipOpportunityOverDialog.show();
		}
	}


	private OneButtonTextDogDialog createTipOpportunityOverDialog() {
		OneButtonTextDogDialog dialog = null;

		try {
			dialog = new OneButtonTextDogDialog(this)
					.setTitle("温馨提示")
					.setMessage("今天的生成次数用完了\n明天再来试试看吧！\n")
					.setButtonText("确定");
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("TAG", "createTipOpportunityOverDialog()发生异常----:" + e.getMessage());
		}

		return dialog;
	}

	/**
	 * Builds and caches a Retrofit instance separate from ApiService. It uses persisted cookies,
	 * the custom DNS, the sign and header interceptors, a two minute read timeout and a thirty
	 * second connect timeout.
	 */
	private Retrofit getIndependence() {
		if (independenceRetrofit != null) {
			return independenceRetrofit;
		}
            PersistentCookieStore cookieStore = new PersistentCookieStore(this);
            CookieManager cookieManager = new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
				@Override
				public void log(String message) {
					Log.d("MyTAG", "OkHttp: " + message);
				}
			});
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.dns(new SQDns(this));
            // PandoraUtils configures the same builder before the sign and header interceptors are
            // added in the chain below.
            PandoraUtils.addInterceptor(builder);

		OkHttpClient okHttpClient = builder
        .addInterceptor(new SignInterceptor())
        .addNetworkInterceptor(new HeaderInterceptor(this))
        .readTimeout(2, TimeUnit.MINUTES)
        .connectTimeout(30000L, TimeUnit.MILLISECONDS)
        .cookieJar(new JavaNetCookieJar(cookieManager))
        .build();

		// Assigning inside the return caches the instance, so every later call returns early at
		// the null check above.
		return independenceRetrofit = new Retrofit.Builder()
			.baseUrl(Converts.BASEURL)
			.client(okHttpClient)
			.validateEagerly(true)
			.addConverterFactory(JsonConverterFactory.create())
			.build();
	}

	/**
	 * Shows a loading dialog and fetches the list. On success it updates print button visibility,
	 * hasPrinterService and restTime before rebuilding dataList. Likes come from the praise map,
	 * keyed by the record id as a string: a record with id 42 takes its count from key "42", and a
	 * record with no entry gets 0.
	 */
	private void loadData() {
		final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
		dialog.show();
		final HashMap<String, String> params = new HashMap<>();
		call = ApiService.getInstance(RecordsActivity.this).getUid("soundRecord/listV2", params);
		call.enqueue(new Callback<JSONObject>() {
			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				if (isFinishing() || isDestroyed()) {
					return;
				}
				dialog.dismiss();
				HttpResult result = new HttpResult(response.body());

				if (result.isSuccess()) {
					itemLayout.setVisibility(View.INVISIBLE);
					pullToRefreshLayout.setVisibility(View.VISIBLE);
					RecordList records = JSON.parseObject(result.getDataStr(), RecordList.class);
					int mIsVip = records.getIsVip();

					// The button is shown only when isVip is 1 and QDMainActivity reports printing
					// enabled; otherwise it is GONE and takes no space.
					btnPrint.setVisibility(mIsVip == 1 && QDMainActivity.Companion.getPrintEnable() ? View.VISIBLE : View.GONE);
					hasPrinterService = records.isHasPrinterService();
					restTime = records.getRestTime();

					List<Record> recordDataList = records.getSoundRecordListDomainList();
					// An empty or missing list leaves dataList and the edit button as they were
					// and only shows a toast.
					if (recordDataList != null && recordDataList.size() > 0) {

						for (Record record : recordDataList) {
							Map<String, RecordList.RecordPraise> praiseMap = records.getSoundRecordPraiseMap();
							if (praiseMap.get("" + record.getId()) != null) {
								RecordList.RecordPraise praise = praiseMap.get("" + record.getId());
								record.setLikes(praise.getPraiseCount());
							} else {
								record.setLikes(0);
							}
						}

						addEditBtn();
						if (dataList != null) {
							dataList.clear();
							dataList.addAll(recordDataList);
							adapter.setIsVip(mIsVip);
						}
						adapter.notifyDataSetChanged();

					} else {
						CustomToast.showToast(QDApplication.getContext(), "没有录制作品", 2000);
					}

				} else {
					itemLayout.setVisibility(View.VISIBLE);
					pullToRefreshLayout.setVisibility(View.INVISIBLE);
					CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
				}
			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {
				if (isFinishing() || isDestroyed()) {
					return;
				}

				dialog.dismiss();
				itemLayout.setVisibility(View.VISIBLE);
				pullToRefreshLayout.setVisibility(View.INVISIBLE);
				CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
			}
		});
	}

	/**
	 * Repeats loadData's list handling without the loading dialog, the print button and
	 * hasPrinterService. uploadMedia uses it after a successful upload, so the list refreshes
	 * behind the open video dialog.
	 */
	private void simpleLoadData() {
		final HashMap<String, String> params = new HashMap<>();
		call = ApiService.getInstance(RecordsActivity.this).getUid("soundRecord/listV2", params);
		call.enqueue(new Callback<JSONObject>() {
			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				if (isFinishing() || isDestroyed()) {
					return;
				}

				HttpResult result = new HttpResult(response.body());

				if (result.isSuccess()) {
					itemLayout.setVisibility(View.INVISIBLE);
					pullToRefreshLayout.setVisibility(View.VISIBLE);
					RecordList records = JSON.parseObject(result.getDataStr(), RecordList.class);
					int mIsVip = records.getIsVip();
					restTime = records.getRestTime();
					List<Record> recordDataList = records.getSoundRecordListDomainList();
					if (recordDataList != null && recordDataList.size() > 0) {

						for (Record record : recordDataList) {
							Map<String, RecordList.RecordPraise> praiseMap = records.getSoundRecordPraiseMap();
							if (praiseMap.get("" + record.getId()) != null) {
								RecordList.RecordPraise praise = praiseMap.get("" + record.getId());
								record.setLikes(praise.getPraiseCount());
							} else {
								record.setLikes(0);
							}
						}

						addEditBtn();
						if (dataList != null) {
							dataList.clear();
							dataList.addAll(recordDataList);
							adapter.setIsVip(mIsVip);
						}
						adapter.notifyDataSetChanged();

					} else {
						CustomToast.showToast(QDApplication.getContext(), "没有录制作品", 2000);
					}

				} else {
					itemLayout.setVisibility(View.VISIBLE);
					pullToRefreshLayout.setVisibility(View.INVISIBLE);
					CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
				}
			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {
				if (isFinishing() || isDestroyed()) {
					return;
				}

				if (dialog != null) {
					dialog.dismiss();
				}
				itemLayout.setVisibility(View.VISIBLE);
				pullToRefreshLayout.setVisibility(View.INVISIBLE);
				CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
			}
		});
	}

	/**
	 * Checks whether generation may start. Code 0 opens the video dialog and starts the upload;
	 * -2, -3 and -4 each produce their own message. Any other code, a null body or a failed
	 * request changes nothing on screen.
	 */
	private void statusMedia(final int soundId) {
    	JSONObject json = new JSONObject();
		ApiService.getInstance(RecordsActivity.this).jsonCookieUidPost("aliMedia/status", json.toString()).enqueue(new Callback<JSONObject>() {
			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				if (isFinishing() || isDestroyed()) {
					return;
				}

				JSONObject body = response.body();
				if (body == null) {
					return;
				}
				int code = body.getIntValue("code");

				switch (code) {
					case 0:
						showMyWorkVideoDialog(true);
						uploadMedia(soundId);
						break;
					case -2:
						// 无效用户
						CustomToast.showToast(QDApplication.getContext(), "无效用户");
						break;
					case -3:
						// 您还有作品正在合成中，请先等待合成完成
						CustomToast.showToast(QDApplication.getContext(), "您还有作品正在合成中，请先等待合成完成");
						break;
					case -4:
						// 今天的生成次数用完了，明天再来试试吧！
						showTipOpportunityOverDialog();
						break;
				}
			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {

			}
		});
	}

	/**
	 * Starts generation for soundId on the separate client, adding the user id parameters from
	 * ApiService. Code 0 refreshes the list quietly and requests the video with type 1 so it
	 * plays. Code -2 shows the daily-limit notice; other codes show the server's msg or a default
	 * text. Every failure path closes the video dialog.
	 */
	private void uploadMedia(final int soundId) {
		final HashMap<String, String> params = new HashMap<>();
		params.put("soundId", String.valueOf(soundId));

		getIndependence().create(ServiceAPI.class).post("aliMedia/uploadMedia", params, ApiService.getInstance(this).getUserIdParams()).enqueue(new Callback<JSONObject>() {
			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				if (isFinishing() || isDestroyed()) {
					return;
				}

				JSONObject body = response.body();
				if (body == null) {
					dismissMyWorkVideoDialog();
					CustomToast.showToast(QDApplication.getContext(), "生成视频失败，请稍后重试", 2000);
					return;
				}
				int code = body.getIntValue("code");

				if (code == 0) {
					simpleLoadData();
					playAndDownload(soundId, "1");
				} else {
					dismissMyWorkVideoDialog();
					if (code == -2) {
						showTipOpportunityOverDialog();
					} else {
						String msg = body.getString("msg");
						if (TextUtils.isEmpty(msg)) {
							CustomToast.showToast(QDApplication.getContext(), "生成视频失败，请稍后重试", 2000);
						} else {
							CustomToast.showToast(QDApplication.getContext(), msg, 2000);
						}
					}
				}
			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {
				if (isFinishing() || isDestroyed()) {
					return;
				}

				dismissMyWorkVideoDialog();
				CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
			}
		});
	}

	/**
	 * The type is sent to the server and also decides how a code 0 reply is handled. "1" plays the
	 * video in the dialog and caches it. "3" closes the dialog, shares to XHS and caches. Other
	 * types, such as "2" from the save button, store nothing here. The URL comes from the
	 * mezzanine part of DownloadVideoBean.
	 */
	private void playAndDownload(final int soundId, final String type) {
		final HashMap<String, String> params = new HashMap<>();
		params.put("soundId", String.valueOf(soundId));
		params.put("type", type);

		call = ApiService.getInstance(RecordsActivity.this).post("aliMedia/playAndDownload", params);
		call.enqueue(new Callback<JSONObject>() {
			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				if (isFinishing() || isDestroyed()) {
					return;
				}

				JSONObject body = response.body();
				if (body == null) {
					dismissMyWorkVideoDialog();
					CustomToast.showToast(QDApplication.getContext(), "请求失败，请稍后重试", 2000);
					return;
				}
				int code = body.getIntValue("code");

				if (code == 0) {
					try {
						JSONObject data = body.getJSONObject("data");
						DownloadVideoBean resultBean =  JSON.parseObject(data.toString(), DownloadVideoBean.class);
						if (resultBean != null && TextUtils.equals(type, "1")) {
							videoUrl = resultBean.getMezzanine().getFileURL();
							myWorkVideoDialog.startPlay(videoUrl, type);
							adapter.notifyDataSetChanged();

							if (!TextUtils.isEmpty(videoUrl)) {
								VideoDownloader.downloadVideoCacheInternal(RecordsActivity.this, videoUrl);
							}
						} else if (resultBean != null && TextUtils.equals(type, "3")) {
							videoUrl = resultBean.getMezzanine().getFileURL();
							dismissMyWorkVideoDialog();
							shareToXhs(videoUrl);

							if (!TextUtils.isEmpty(videoUrl)) {
								VideoDownloader.downloadVideoCacheInternal(RecordsActivity.this, videoUrl);
							}
						}
					} catch (Exception e) {
						Log.e("TAG", "转化json为实体，失败");
						dismissMyWorkVideoDialog();
						CustomToast.showToast(QDApplication.getContext(), "请求失败，请稍后重试", 2000);
					}
				} else {
					dismissMyWorkVideoDialog();
					// Here -2 means requests came too often, unlike in uploadMedia, where -2 shows
					// the daily-limit notice.
					if (code == -2) {
						CustomToast.showToast(QDApplication.getContext(), "当前操作频繁，请稍后重试", 2000);
					} else {
						CustomToast.showToast(QDApplication.getContext(), "请求失败，请稍后重试", 2000);
					}
				}
			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {
				if (isFinishing() || isDestroyed()) {
					return;
				}

				dismissMyWorkVideoDialog();
				CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
			}
		});
	}

	/**
	 * Deletes by the record id at position. On success it removes that same position from
	 * dataList; the position is the one captured when the confirmation opened.
	 */
	private void delete(final int position) {
		final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
		dialog.show();

		HashMap<String, String> params = new HashMap<>();
		params.put("id", "" + dataList.get(position).getId());
		call = ApiService.getInstance(RecordsActivity.this).getUid("soundRecord/delete",
				params);
		call.enqueue(new Callback<JSONObject>() {
			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				dialog.dismiss();
				HttpResult result = new HttpResult(response.body());

				if (result.isSuccess()) {
					dataList.remove(position);
					adapter.notifyDataSetChanged();
				} else {
					CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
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
	 * Keeps the flag and the adapter's edit mode in step. Item taps read the flag, and the adapter
	 * receives the same value.
	 */
	public void setDeleteStatus(boolean deleteStatus) {
		this.isDeleteStatus = deleteStatus;
		adapter.setEditMode(deleteStatus);
	}

	/**
	 * Reloads the list each time the screen returns to the front, for example after RecordActivity
	 * or print preview closes.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		loadData();
	}

	/**
	 * Cancels only the request held in call. The other requests keep running, and most of their
	 * callbacks end early once the activity is finishing or destroyed.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (call != null) {
			call.cancel();
		}
	}

	/**
	 * Prefix of the preference key holding the date the generation prompt was last answered. The
	 * full key is this prefix plus the account id.
	 */
	private static final String DATE_KEY_PREFIX = "user_date_";

	/**
	 * 显示分享
	 *
	 * @param data
	 */
	private void showShareView(int position, ShareData data) {
		// The dialog is created once, but the listener is replaced on every call so it captures
		// the current position and data.
		if (shareDialog == null) {
			shareDialog = new ShareRecordDialog(this, true, 0);
		}
		shareDialog.setOnClickShareListener(new ShareRecordDialog.OnClickShareListener() {
			@Override
			public void onCloseClick() {
				shareDialog.dismiss();
			}

			@Override
			public void onCopyClick(String id) {
				// Copies the id string supplied by the dialog into the system clipboard as plain
				// text.
				ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(
						getApplicationContext().CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("text", id);
				clipboard.setPrimaryClip(clip);
				CustomToast.showToast(QDApplication.getContext(), "复制成功", 2000);
			}

			// Every click first logs a share event with shareType 0, then a second one naming the
			// choice: option 0 maps to 1, 1 to 2, 2 to 4 and 3 to 3. Options 0 to 2 go through
			// shareToWeChat. Option 3 opens the video dialog without tips and generates a video
			// for XHS.
			@Override
			public void onShareClick(int arg) {
				trackVisitOrShareEvent(2,0);
				if (arg == 1) {
					//分享朋友圈
					trackVisitOrShareEvent(2, 2);
					  //umeng 上报分享点击量
					MobclickAgent.onEvent(getApplicationContext(), "Click_ShareWeChatcircle");
					shareToWeChat(arg, data, position);
				} else if (arg == 0) {
					trackVisitOrShareEvent(2, 1);
					MobclickAgent.onEvent(getApplicationContext(), "Click_ShareWeChatfriends");
                    shareToWeChat(arg, data, position);
				} else if (arg == 2) {
					trackVisitOrShareEvent(2, 4);
					shareToWeChat(arg, data, position);
				}  else if (arg ==3) {
					//分享小红书
					trackVisitOrShareEvent(2,3);
                    MobConstants.INSTANCE.pushWithDefault(RecordsActivity.this, "VideoShare_RecordList", null);
					showMyWorkVideoDialog(false);
					uploadXhsVideo(position);
				}
				// The sheet closes for every option, including values that match no branch.
				shareDialog.dismiss();
			}
		});
		shareDialog.show();
	}

	/**
	 * 获取分享的数据
	 */
	private void getShareData(int id, int position) {
		// The share sheet opens even if this request fails. A null ShareData makes shareToWeChat
		// use default texts with no image and no channel.
		showLoading();
		final HashMap<String, String> params = new HashMap<>();
		params.put("soundRecordId", String.valueOf(id));
		params.put("platform", "AndroidV2");
		ApiService.getInstance(getApplicationContext())
				.getUid("userReadStatus/forSoundShare/v2", params)
				.enqueue(new Callback<JSONObject>() {
					@Override
					public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
						if (isFinishing() || isDestroyed()) {
							return;
						}
						dismissLoading();
						HttpResult result = new HttpResult(response.body());
						if (result.isSuccess()) {
							showShareView(position,SQJSONUtils.parseObject(result.getDataStr(), ShareData.class));
						} else {
							showShareView(position,null);
						}
					}

					@Override
					public void onFailure(Call<JSONObject> call, Throwable t) {
						if (isFinishing() || isDestroyed()) {
							return;
						}
						dismissLoading();
						showShareView(position,null);
					}
				});
	}

	/**
	 * Builds the share link from srcTag, record id, uid, the cached idDiff and, when data exists,
	 * the share channel. Option 0 uses a nickname-and-title message, with a school-based or
	 * reading-statistics description. Option 1 adds the school to the title when one is stored.
	 * Option 2 copies the link instead of sending it.
	 */
	private void shareToWeChat(int arg, ShareData data, int position) {
		MySelfInfo mySelfInfo = MySelfInfo.getInstance();
		mySelfInfo.getCache(this);


		// The position may point past the end if the list shrank after the sheet opened, so such
		// positions end silently.
		if (position >= dataList.size()) {
			return;
		}
		Record tDataInfo = dataList.get(position);
		if (tDataInfo == null) {
			return;
		}
		final int articleId = tDataInfo.getId();
		final String dataInfoTitle = tDataInfo.getTitle();
		String nicknameStr = mySelfInfo.getNickname();
		String title = "";
		String desc = "";
		String srcTag = "";
		String channel = "";
		String uid = SPManager.getUid(QDApplication.getContext());
		String tIdDiff = AnalyticsManager.INSTANCE.getCachedIdDiff();
		if (arg == 0) {
			title = nicknameStr + "朗读了《" + dataInfoTitle + "》，期待你的点赞❤️！";
			srcTag = "wdwxzfpx";
			desc = SPManager.getSchool(QDApplication.getContext()) == null || SPManager.getSchool(QDApplication.getContext()).length() == 0 ?
					data == null ? "最新科技！！适趣AI中文为每个人定制阅读，150小时认识3000字。" : nicknameStr + "爱阅读，我已经阅读了" + data.getAllReaddays() + "天了，有" + data.getSoundRecordNum() + "个朗读作品了，阅读过" + data.getReadWordNum() + "个字" : SPManager.getSchool(QDApplication.getContext()) + "·适趣AI中文，让每个人爱上朗读！";
		} else if (arg == 1) {
			srcTag = "wdpyqzpfx";
			if (SPManager.getSchool(QDApplication.getContext()) == null || SPManager.getSchool(QDApplication.getContext()).length() == 0) {
				title = nicknameStr + "朗读了《" + dataInfoTitle + "》，期待你的点赞❤️！";
			} else {
				title = nicknameStr + "朗读了《" + dataInfoTitle + "》，期待你的点赞❤️！@" + SPManager.getSchool(QDApplication.getContext()) + "·适趣AI中文";
			}

		}  else if (arg ==2) {
			//copyshare
			srcTag = "wdzpfx";

		}

		String imageUrl = "";
		if (data != null) {
			imageUrl = data.getSoundShareImage();
			channel = "&shareUserChannel=" + data.getShareUserChannel();
		}
		if (arg == 2) {
			StringUtil.copyToClipboard(this, "https://lorrarex.pelralia.com/a/h/sound?source="+srcTag+"&id=" + articleId + "&userId=" + uid + "&idDiff=" + tIdDiff + channel);
			ZKToastUtilsKt.toast("已复制到剪贴板");
		} else {
			// Remembered so the later WXEvent can report which record was shared. The copy option
			// does not set it.
			shareRecordId = articleId;
			SQShareToWxUtils.shareWebToWx(this, arg, "https://lorrarex.pelralia.com/a/h/sound?source=" + srcTag + "&id=" + articleId + "&userId=" + uid + "&idDiff=" + tIdDiff + channel, imageUrl, title, desc);
		}

	}

	/**
	 * onMessageEvent ignores share results while this is 0.
	 */
	private int shareRecordId = 0;

	/**
	 * Runs on the main thread when a WXEvent arrives. A result code of 0 with a known record shows
	 * a success toast and posts a share log for that record id.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(WXEvent event) {
		if (event.getResultCode() == 0 && shareRecordId != 0) {
			ZKToastUtilsKt.toast("分享成功！");
			HashMap<String, Object> params = new HashMap<>();
			params.put("soundRecordId", "" + shareRecordId);
			AnalyticsManager.INSTANCE.pushLogWithIdDiffUsePost(this, "soundRecord/share", params);
		}
	}


    /**
     * Follows the same response handling as uploadMedia but calls the XHS endpoint. Success
     * requests the video with type 3, which shares it once the URL arrives. soundId is overwritten
     * with this record's id so the open dialog's save button targets the same record.
     */
    private void uploadXhsVideo(final int position) {
        if (position >= dataList.size()) {
            return;
        }

        Record tDataInfo = dataList.get(position);
        if (tDataInfo == null) {
            return;
        }

		soundId = tDataInfo.getId();
        final HashMap<String, String> params = new HashMap<>();
        params.put("soundId", String.valueOf(soundId));

        getIndependence().create(ServiceAPI.class).post("aliMedia/uploadXhsMedia", params, ApiService.getInstance(this).getUserIdParams()).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                JSONObject body = response.body();
                if (body == null) {
                    dismissMyWorkVideoDialog();
                    CustomToast.showToast(QDApplication.getContext(), "生成视频失败，请稍后重试", 2000);
                    return;
                }
                int code = body.getIntValue("code");

                if (code == 0) {
                    playAndDownload(soundId, "3");
                } else {
                    // 生成视频失败
                    dismissMyWorkVideoDialog();
                    if (code == -2) {
                        showTipOpportunityOverDialog();
                    } else {
                        String msg = body.getString("msg");
                        if (TextUtils.isEmpty(msg)) {
                            CustomToast.showToast(QDApplication.getContext(), "生成视频失败，请稍后重试", 2000);
                        } else {
                            CustomToast.showToast(QDApplication.getContext(), msg, 2000);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                dismissMyWorkVideoDialog();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

	/**
	 * Shares the URL with the "creation_share" tag and null for the two remaining arguments.
	 */
	private void shareToXhs(String videoUrl) {
		SqShare.INSTANCE.shareVideo(SharePlatform.XHS.INSTANCE, "creation_share", videoUrl, null, null);
	}
}
