/*
 * Collects app constants: URLs, keys, and numeric entrance types. Environment-dependent values are
 * chosen from SPManager.getEnv on the application context, with ids 0 for online, 1 for
 * pre-release, and 2 for test. BASEURL and BASE_SHARE_REPORT_URL are fixed once Converts
 * initializes. getReferralUrl reads the environment again on every call, so it follows later
 * changes.
 */
package cn.drarolix.constants;

import cn.drarolix.common.sp.SPManager;

import com.pelralia.melmenex.QDApplication;

/**
 * Constant class
 */
public class Converts {

    public final static String CID = "android";

    public final static String APP_PLATFORM = "android";

    public static final String FONT_PATH = "fonts/AlibabaPuHuiTiRegular.ttf";

    public static final String ABOUT_US_IMG = "http://images0.cdn.example/lorrarex/web/good/app_about_us.jpg@!ori";

    public static final String APP_DOWNLOAD_URL = "https://www.app.example/english/page/appUpload.html";

    public static final String ADDRESS_URL = "addressUrl";
    public static final String PRIVACYLIFE = "https://video.cdn.example/lorrarex/web/html/aizwyszc260322.html";
    public static final String USERAGREEMENT = "https://images0.cdn.example/lorrarex/web/html/sqzwyhxy1205.html";

    public static final String IS_PLAY = "isPlay";

    public static final String VOICE_ID = "voiceId";

    public static final String VOICE_TITLE = "voiceTitle";

    public static final String VOICE_SECOND = "voiceSecond";

    public static final String VOICE_COVER = "voiceCover";

    public static final String CURRENT_VOICE_INFO = "voiceInfo";
    public static final String CURRENT_INDEX = "currentIndex";

    //Exposure entrance types
    public static final int ENTRANCE_TYPE_POPUP = 0;
    public static final int ENTRANCE_TYPE_BANNER = 1;
    public static final int ENTRANCE_TYPE_MY = 2;
    public static final int ENTRANCE_TYPE_NOTICE = 3;
    public static final int ENTRANCE_TYPE_TOP_POPUP = 4;
    public static final int ENTRANCE_TYPE_OPEN_SCREEN_AD = 5;
    public static final int ENTRANCE_TYPE_FLOATING_WIDGET = 6;


    /**
     * Built once when Converts is first loaded, so QDApplication.getContext() must be ready by
     * then. The environment is read twice. The BASEURL_* and ENV_* constants declared below are
     * compile-time constants, so the forward reference still sees their values. If they became
     * non-constant, this would read null or 0.
     * The system property "app.baseUrl", when set (a run against the backend stand-in), replaces it.
     */
    public static String BASEURL = System.getProperty("app.baseUrl",
            SPManager.getEnv(QDApplication.getContext()) == Converts.ENV_TEST ? Converts.BASEURL_TEST :
                    SPManager.getEnv(QDApplication.getContext()) == Converts.ENV_PRE ? Converts.BASEURL_PRE :
                            Converts.BASEURL_ONLINE);

    public static final String WEICHAT_APP_KEY = "YOUR_WECHAT_APP_ID";

    private static final String WEB_SHARE_REPORT_URL_TEST =
            "http://www.app.example/testweb/page/report/";
    private static final String WEB_SHARE_REPORT_URL =
            "http://www.app.example/page/report/";

    /**
     * Only environment 1 selects the test report page. Environments 0 and 2 both get
     * WEB_SHARE_REPORT_URL. The getEnv call makes this a runtime value fixed at class
     * initialization.
     */
    public static final String BASE_SHARE_REPORT_URL =
            SPManager.getEnv(QDApplication.getContext()) == Converts.ENV_PRE ? Converts.WEB_SHARE_REPORT_URL_TEST :
                    Converts.WEB_SHARE_REPORT_URL;

    /**
     * BASEURL uses BASEURL_TEST for id 2 and BASEURL_PRE for id 1. It uses this online URL for 0
     * and for any other stored id, for example 5.
     */
    public static final String BASEURL_ONLINE = "https://www.app.example/app/"; //online
    public static final String BASEURL_TEST = "http://test.app.example/";              //Test

    public static final String BASEURL_PRE = "https://www.app.example/shiquloadtest/"; //pre-release
    /**
     * These ids are compared with == against the long that SPManager.getEnv returns.
     */
    public static final long ENV_ONLINE = 0;
    public static final long ENV_PRE = 1;
    public static final long ENV_TEST = 2;


    /**
     * Ends with the query parameter name, so callers append the id directly: id 42 gives
     * "...report.html?reportId=42".
     */
    public static final String RECORD_REPORT_URL = "https://www.app.example/page/record/report.html?reportId=";
    public static final String REFERRAL_URL_TEST =
            "https://www.app.example/testweb/page/referral/referral.html";
    public static final String REFERRAL_URL =
            "https://www.app.example/page/referral/referral.html";

    public static final String SHARE_RECORD_URL =
            "https://www.app.example/a/h/sound?source=share&id=";

    public static final String SHARE_VOICE_URL =
            "https://www.app.example/page/record/ipAudio.html?ipAudioId=";

    public static final String SHARE_URL = "https://www.app.example/page/unFollowNew.html";


    /**
     * Ends with "?", so the caller supplies the whole query string after it.
     */
    public static final String SHARE_NEW_RECORD_URL = "https://www.app.example/a/h/sound?";

    public static final int THUMB_SIZE = 150;

    /**
     * Returns REFERRAL_URL only for environment 0. Id 1, id 2, and any unknown value all fall
     * through to REFERRAL_URL_TEST.
     */
    public static String getReferralUrl() {
        long env = SPManager.getEnv(QDApplication.getContext());
        if (env == ENV_PRE) {
            return REFERRAL_URL_TEST;
        } else if (env == ENV_ONLINE) {
            return REFERRAL_URL;
        } else {
            return REFERRAL_URL_TEST;
        }
    }
}
