/*
 * Runs the settings screen. onCreate binds the views, then init wires each settings row: cache
 * size and clearing, a large-screen-only book toggle, links to other screens, app update, the DNS
 * toggle and the recording-rate toggle. initEnv reflects the stored environment, audio-source and
 * article-debug choices in radio groups, and getVerificationInfo asynchronously decides whether
 * the account-safety row is shown. Fields fill in over time: setUpdate at the end of init fills
 * updateInfo and isShowUpdate for the update row's click, and the network callback fills idcard
 * for the safety row's click.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.util.ApkUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.account.AccountSafetyActivity;
import com.pelralia.melmenex.bean.IDCardModel;
import com.pelralia.melmenex.bean.UpdateInfo;
import com.pelralia.melmenex.manager.CacheDataManager;
import com.pelralia.melmenex.view.CustomToast;

import com.lorrarex.lib.dns.SQDnsConfig;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountActivity extends AppCompatActivity {
    @BindView(R.id.clVersionUpdate)
    ConstraintLayout updateLayout;
    @BindView(R.id.book_layout)
    LinearLayout bookLayout;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.book_view)
    View bookView;
    @BindView(R.id.update_view)
    View updateView;
    @BindView(R.id.book_right)
    Switch bookSwitch;
    @BindView(R.id.cache_right)
    TextView cacheText;
    @BindView(R.id.tvVersionTip)
    TextView tvVersionTip;
    @BindView(R.id.viewRedPoint)
    View viewRedPoint;
    @BindView(R.id.voice_btn)
    View voiceBtn;
    @BindView(R.id.ll_safety)
    LinearLayout ll_safety;
    @BindView(R.id.private_right_btn)
    Button private_right_btn;
    @BindView(R.id.device_btn)
    Button device_btn;
    @BindView(R.id.lyDnsConfig)
    LinearLayout lyDnsConfig;
    @BindView(R.id.lyRecordConfig)
    LinearLayout lyRecordConfig;
    @BindView(R.id.manage_btn)
    Button manage_btn;
    @BindView(R.id.private_btn)
    Button private_btn;
    @BindView(R.id.switchEnv)
    RadioGroup switchEnv;
    @BindView(R.id.switchAudioSource)
    RadioGroup switchAudioSource;
    @BindView(R.id.switchArticleDebug)
    RadioGroup switchArticleDebug;
    @BindView(R.id.radiobuttonOnline)
    RadioButton rbOnlie;
    @BindView(R.id.radiobuttonPre)
    RadioButton rbPre;
    @BindView(R.id.radiobuttonTest)
    RadioButton rbTest;
    @BindView(R.id.rbArticleDebugOn)
    RadioButton rbArticleDebugOn;
    @BindView(R.id.rbArticleDebugOff)
    RadioButton rbArticleDebugOff;
    @BindView(R.id.radiobuttonMic)
    RadioButton rbMic;
    @BindView(R.id.radiobuttonRECOGNITION)
    RadioButton rbRECOGNITION;
    @BindView(R.id.radiobuttonUNPROCESSED)
    RadioButton rbUNPROCESSED;

    private boolean isShowUpdate;
    private IDCardModel idcard;
    /**
     * Counts taps on the title for enterWaterShare. It is reset to 0 each time the threshold is
     * reached.
     */
    private Integer clickCnt = 0;
    private final int MAX_CLICKS = 7;
    private UpdateInfo updateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Binding must come after setContentView, because the required views are looked up in the
        // inflated layout. It must also come before init and initEnv, which dereference the bound
        // fields.
        ButterKnife.bind(this);

        // 沉浸方式修改StatusBar的颜色
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        this.tvTitle.setText("设置");
        this.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // getVerificationInfo runs last and only enqueues a request; its result arrives later,
        // after the screen is already set up.
        init();
        initEnv();
        getVerificationInfo();
    }

    private void getVerificationInfo() {
        HashMap<String, String> map = new HashMap<>();
        Call<JSONObject> call = ApiService.getInstance(QDApplication.getContext()).getUid("userAuthentication/getUserAuthenticationInfo", map);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The response can arrive after the user has left the screen; the check stops the
                // callback from touching views of a destroyed activity.
                if(isDestroyed()) return;
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess() && result.getData() != null) {
                    idcard = JSON.parseObject(result.getDataStr(), IDCardModel.class);
                    // A null or empty id card hides the safety row, so only a non-empty id card
                    // makes it visible.
                    if (idcard.getIdCard() != null && !idcard.getIdCard().isEmpty()){
                        ll_safety.setVisibility(View.VISIBLE);
                    }else {
                        ll_safety.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    private void enterWaterShare() {
        tvTitle.setOnClickListener(view -> {
            // The pre-increment counts this tap before comparing. Taps 1 to 6 do nothing; the 7th
            // opens CookieActivity and sets the count back to 0.
            if (++clickCnt >= MAX_CLICKS) {
                clickCnt = 0;
                startActivity(new Intent(this, CookieActivity.class));
            }
        });
    }

    private void initEnv() {
        // The environment and article-debug groups are hidden, but their checked state and
        // listeners are still set up below. This code does not hide the audio-source group.
        switchEnv.setVisibility(View.GONE);
        switchArticleDebug.setVisibility(View.GONE);
        // 环境切换开关 0 线上，1 预上，2 测试
        long env = SPManager.getEnv(this);
        // Stored values 0, 1 and 2 select the online, pre and test buttons; any other value leaves
        // all three unchecked.
        rbTest.setChecked(env == 2L);
        rbPre.setChecked(env == 1L);
        rbOnlie.setChecked(env == 0L);

        boolean articleDebug = SPManager.getArticleDebug(this);
        rbArticleDebugOn.setChecked(articleDebug);
        rbArticleDebugOff.setChecked(!articleDebug);

        // 0 或 1 均视为麦克风模式
        int audioSource = SPManager.getAudioSource(this);
        // Stored 0 or 1 both check the microphone button, 6 checks recognition and 9 checks
        // unprocessed. Any other value checks none.
        rbMic.setChecked(audioSource == 1 || audioSource == 0);
        rbRECOGNITION.setChecked(audioSource == 6);
        rbUNPROCESSED.setChecked(audioSource == 9);

        // The listeners are attached only after the initial setChecked calls, so restoring the
        // stored state neither saves again nor shows the toast.
        switchEnv.setOnCheckedChangeListener((group, i) -> {
            // The default of 0 covers the online button and any id not listed. The toast asks the
            // user to restart; this method only saves the value.
            long env1 = 0L;
            switch (i){
                case R.id.radiobuttonPre:
                    env1 = 1L;
                    break;
                case R.id.radiobuttonTest:
                    env1 = 2L;
                    break;
            }

            SPManager.saveEnv(getApplicationContext(), env1);
            CustomToast.showToast(this, "切换成功，请重启APP~");
        });

        switchAudioSource.setOnCheckedChangeListener((group, i) -> {
            // Choosing the microphone always writes 1, even if 0 was stored before; unknown ids
            // also fall back to 1.
            int audioSource1 = 1;
            switch (i){
                case R.id.radiobuttonMic:
                    audioSource1 = 1;
                    break;
                case R.id.radiobuttonRECOGNITION:
                    audioSource1 = 6;
                    break;
                case R.id.radiobuttonUNPROCESSED:
                    audioSource1 = 9;
                    break;
            }
            SPManager.setAudioSource(getApplicationContext(), audioSource1);
        });

        switchArticleDebug.setOnCheckedChangeListener((group, i) -> {
            // The choice is written twice: to the SPManager flag and to a key built from
            // "control_pinyin" plus the current uid, so each uid has its own key.
            boolean switchArticleDebug = i == R.id.rbArticleDebugOn;
            SPManager.setArticleDebug(getApplicationContext(), switchArticleDebug);
            SPUtil.setBooleanValue(this, "control_pinyin" + SPManager.getUid(this), switchArticleDebug);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity. Other keys return false without calling super, so
        // they get no default handling here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    public void init() {

        // If reading the cache size throws, the label keeps its layout text and setup continues.
        try {
            String totalCacheSize = CacheDataManager.getTotalCacheSize(this);
            cacheText.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        cacheText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanCache();
            }
        });
        // Only screens whose size class is large or above show the book toggle; otherwise the
        // layout's own visibility stays.
        if (isPad(this)){
            bookLayout.setVisibility(View.VISIBLE);
            bookView.setVisibility(View.VISIBLE);
        }

        voiceBtn.setOnClickListener(view -> startActivity(new Intent(this, AudioManagerActivity.class)));
        //第1个参数是储存文件名，第2个是模式，这里设置为私有
        SharedPreferences sharedPreferences = getSharedPreferences("绘本全览设置",
                Context.MODE_PRIVATE);
        //第1个参数键，第2个值，这里的值是boolean类型的，所以用getBoolean方法获取
        boolean isChecked = sharedPreferences.getBoolean("isChecked", false);
        //为switch控件设置状态
        bookSwitch.setChecked(isChecked);

        // Attached after restoring the saved state, so that restore does not rewrite the
        // preference or show the toast.
        bookSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Both branches write isChecked with the new state to the same preferences file.
                // commit writes synchronously before the toast is shown.
                if(isChecked){
                    SharedPreferences sharedPreferences = getSharedPreferences("绘本全览设置",
                            Context.MODE_PRIVATE);
                    //创建编辑器对象
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    //存入boolean类型的值
                    editor.putBoolean("isChecked", true);
                    //提交数据存入到xml文件中
                    editor.commit();
                }else{
                    SharedPreferences sharedPreferences = getSharedPreferences("绘本全览设置",
                            Context.MODE_PRIVATE);
                    //创建编辑器对象
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    //存入boolean类型的值
                    editor.putBoolean("isChecked", false);
                    //提交数据存入到xml文件中
                    editor.commit();
                }
                CustomToast.showToast(QDApplication.getContext(),"设置成功",2000);
            }

        });
        private_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AccountActivity.this, AppWebViewActivity.class).putExtra("url", "https://static.app.example/web/html/privacy.html").putExtra("title", "隐私政策"));
            }
        });
        private_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AccountActivity.this, PrivateRightActivity.class));
            }
        });

        device_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AccountActivity.this, DeviceActivity.class));
            }
        });

        manage_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AccountActivity.this, ManageActivity.class));
            }
        });

        // The update row falls back to the "latest version" toast when no update info is stored or
        // the stored version is not newer. Both values come from setUpdate, which runs at the end
        // of init.
        updateLayout.setOnClickListener(view -> {
            if (updateInfo == null || !isShowUpdate){
                CustomToast.showToast(this, "已经是最新版了~");
                return;
            }
            startUpdate(updateInfo);
        });

        // idcard is set only by the verification response, so a tap before that response arrives
        // sends a null extra.
        ll_safety.setOnClickListener(view -> {
            Intent intent = new Intent(this, AccountSafetyActivity.class);
            intent.putExtra("idCard", idcard);
            startActivity(intent);
        });

        updateDnsState();

        lyDnsConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDnsState();
            }
        });

        lyRecordConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored 40K flag and then refreshes the label, so the label always
                // shows the value just saved.
                boolean use40K_HZ = SPManager.getUse40K_HZ(AccountActivity.this);
                SPManager.setUse40K_HZ(AccountActivity.this, !use40K_HZ);
                updateHzState();
            }
        });
        updateHzState();
        setUpdate();
    }

    /**
     * Turning DNS off only updates the label. Turning it on also brings QDMainActivity to the
     * front with isRefresh set; CLEAR_TOP finishes the activities above an existing instance, and
     * SINGLE_TOP lets that instance receive the intent instead of being recreated.
     */
    private void changeDnsState() {
        if(SQDnsConfig.INSTANCE.getEnabled()){
            SQDnsConfig.INSTANCE.disableHttpDns();
            CustomToast.showToast(this, "已关闭自定义DNS解析");
            updateDnsState();

        }else{
            SQDnsConfig.INSTANCE.enableHttpDns(this);
            CustomToast.showToast(this, "已开启自定义DNS解析");
            Intent intent =new Intent(this, QDMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("isRefresh", true);
            startActivity(intent);
            updateDnsState();
        }
    }

    /**
     * Looks the label up on each call instead of binding it, and sets it from the current enabled
     * state of the DNS config.
     */
    private void updateDnsState() {
        TextView dnsView = findViewById(R.id.dnsState);
        if(SQDnsConfig.INSTANCE.getEnabled()){
            dnsView.setText("开启");
        }else{
            dnsView.setText("关闭");
        }
    }

    /**
     * Shows the stored 40K flag, so it reads the saved value rather than tracking toggle state
     * itself.
     */
    private void updateHzState() {
        TextView hzView = findViewById(R.id.hzState);
        if(SPManager.getUse40K_HZ(this)){
            hzView.setText("开启");
        }else{
            hzView.setText("关闭");
        }
    }

    /**
     * Example: installed version code 12 and stored code 13 shows the tip and red dot, while equal
     * codes leave them as laid out. This method only makes the views visible, never hides them.
     * With no stored info, isShowUpdate stays false.
     */
    private void setUpdate(){
        updateInfo = SPUtil.getUpdateInfo(this);
        if (updateInfo == null) return;
        isShowUpdate = ApkUtil.Companion.getVersionCode(this) < updateInfo.getVersionCode();
        if (isShowUpdate){
            tvVersionTip.setVisibility(View.VISIBLE);
            viewRedPoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Configures the download from the stored update info: URL, version code and name,
     * description, and a file name built from the app version. download starts the transfer.
     */
    private void startUpdate(UpdateInfo info){
        new DownloadManager.Builder(this).
                apkUrl(info.getUpdateAppUrl()).
                apkName("示例AI中文v" + info.getAppVersion() +".apk").
                smallIcon(R.mipmap.ic_launcher).
                showNewerToast(true).
                apkVersionCode(info.getVersionCode()).
                apkVersionName(info.getAppVersion()).
                apkDescription(info.getUpdateInfo()).
                enableLog(true).
                jumpInstallPage(true).
                dialogButtonTextColor(Color.WHITE).
                showNotification(true).
                showBgdToast(true).
                dialogProgressBarColor(getResources().getColor(R.color.app_update_progress)).
                build().
                download();
    }

    /**
     * Masks out the size class from screenLayout and compares it. Large (3) and xlarge (4) return
     * true; normal (2) and small (1) return false.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Asks for confirmation first. Confirming clears the caches and then recomputes the size
     * label, and only that recomputation is guarded against exceptions. Cancelling just closes the
     * dialog.
     */
    private void cleanCache() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("是否确认清空缓存？")
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CacheDataManager.clearAllCache(AccountActivity.this);
                        try {
                            String totalCacheSize = CacheDataManager.getTotalCacheSize(AccountActivity.this);
                            cacheText.setText(totalCacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                })
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

}
