package yuedu.nvcza.note.ad;

/**
 * Ad switches, counters and the config values of this session: LauncherActivity fills them from
 * the config server on each cold start, and the ad screens read them.
 */
public class AdConfig {

    /** Ads stay off until the config server opens them. */
    public static boolean adClosed = true;
    /** showAd() calls counted since the last interstitial. */
    public static int firstAdCount;
    /** triggerPendingAction() calls counted since the last interstitial. */
    public static int secondAdCount;
    /** Every firstAdInterval-th showAd() shows an interstitial. */
    public static int firstAdInterval = 10;
    /** Every secondAdInterval-th triggerPendingAction() shows an interstitial. */
    public static int secondAdInterval = 8;
    /** The config's vacation mode (0, 1 or 2), which sets the two intervals. */
    public static int vacation;
    public static String umengAppKey = "";

    // The ad platform's ids for this app and its ad slots.
    static final String APP_ID = "note_app";
    static final String SPLASH_CODE_ID = "note_splash";
    static final String BANNER_CODE_ID = "note_banner";
    static final String INTERSTITIAL_CODE_ID = "note_interstitial";

    /** "1": no separate ad config on the server, so the app's own key is asked. */
    private static final String CONFIG_KEY = "1";

    /**
     * Package-visible because AdSdkHelper.init reads it; set it with setAppName() before the SDK
     * is started.
     */
    static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    /**
     * Always "1", whatever the server sent.
     */
    public static String getConfigKey() {
        return CONFIG_KEY;
    }

    /**
     * Public for callers outside this package; the other code ids are visible only inside it.
     */
    public static String getSplashCodeId() {
        return SPLASH_CODE_ID;
    }

    /**
     * Takes effect only if called before AdSdkHelper.init, which copies appName into the SDK
     * config.
     */
    public static void setAppName(String appName) {
        AdConfig.appName = appName;
    }

    public static void setHuawei(String huawei) {
        AdConfig.huawei = huawei;
    }

    public static void setVivo(String vivo) {
        AdConfig.vivo = vivo;
    }

    public static void setXiaomi(String xiaomi) {
        AdConfig.xiaomi = xiaomi;
    }

    public static void setOppo(String oppo) {
        AdConfig.oppo = oppo;
    }

    public static void setThree(String three) {
        AdConfig.three = three;
    }
}
