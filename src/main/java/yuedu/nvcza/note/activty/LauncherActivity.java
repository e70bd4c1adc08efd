/*
 * Runs the startup screen: it fetches remote settings, works out from them whether ads show and
 * how often, then shows a splash ad or goes straight to MainActivity. initViews picks one of two
 * config requests based on the stored config key. Both requests write the static AdConfig fields
 * and end in scheduleSplash, retrying up to two times on network errors. scheduleSplash waits 500
 * ms and calls initAdAndShowSplash, which sets up analytics and the ad SDK before loadSplashAd.
 * The skip, time-over, load-error, timeout and init-failure callbacks all end in goToMain, as does
 * the ads-off case.
 */
package yuedu.nvcza.note.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import yuedu.nvcza.note.MainActivity;
import yuedu.nvcza.note.R;
import yuedu.nvcza.note.ad.AdConfig;
import yuedu.nvcza.note.ad.AdSdkHelper;
import yuedu.nvcza.note.ad.ScreenUtils;
import yuedu.nvcza.note.base.BaseActivity;
import yuedu.nvcza.note.entity.AdConfigModel;

public class LauncherActivity extends BaseActivity {

    /**
     * Holds the splash ad view. It is cleared and refilled when an ad loads, and emptied in
     * onDestroy.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    private TTAdNative adNative;
    private int      retryCount = 1;      // 网络错误时重新请求的次数
    private boolean shrinkAd   = false;// 是否缩小广告尺寸

    @Override
    protected void onCreate(Bundle bundle) {
        // No title and fullscreen. Both must be set before super.onCreate, which sets the content
        // view.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }




    @Override
    protected void initViews() {
        // When the task is brought back to the front, this screen closes instead of showing the
        // splash again.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            this.finish();
        } else {
            // The ad counters are reset each time this screen starts fresh, before the new
            // intervals are fetched.
            AdConfig.firstAdCount = 0;
            AdConfig.secondAdCount = 0;
            // fetchAdConfig runs only when a stored config key other than "1" exists together with
            // a splash code id. Otherwise fetchAppConfig queries with the fixed package key.
            if (!"1".equals(AdConfig.getConfigKey()) && !TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
                fetchAdConfig();
            } else {
                fetchAppConfig();
            }

        }
    }

    private void fetchAppConfig() {
        // The response is turned into an AdConfigModel and delivered on the main thread, tied to
        // this activity's lifecycle through RxLife.toMain.
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "yuedu.nvcza.note");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                if(model.getCode() == 200) {
                    Map<String, String> config = model.getObj();
                    if(config != null) {
                        AdConfig.setAppName(config.get("appName"));
                        AdConfig.setHuawei(config.get("huawei"));
                        AdConfig.setVivo(config.get("vivo"));
                        AdConfig.setXiaomi(config.get("xiaomi"));
                        AdConfig.setOppo(config.get("oppo"));
                        AdConfig.setThree(config.get("three"));
                        String channel = getString(R.string.channel);
                        // The ternary's condition is closeAd == -1 or a channel outside the two
                        // named ones. In that case ads are off when this channel's config value
                        // equals "1.1", ignoring case. Otherwise ads are off only when closeAd is
                        // 1, so one of the two named channels with closeAd 0 gets ads on.
                        AdConfig.adClosed = model.getCloseAd() == -1 || !"huawei".equals(channel) && !"vivo".equals(channel)
                                ? "1.1".equalsIgnoreCase(config.get(getString(R.string.channel)))
                                : model.getCloseAd() == 1;
                        String status = config.get("status");
                        AdConfig.vacation = model.getVacation();
                        // Status "0" forces level 0, so the switch below sets the intervals to 10
                        // and 8.
                        if("0".equals(status)) {
                            AdConfig.vacation = 0;
                        }

                        // Maps the level to the two ad intervals. A level outside 0 to 2 leaves
                        // the intervals as they were.
                        switch(AdConfig.vacation) {
                            case 0:
                                AdConfig.firstAdInterval = 10;
                                AdConfig.secondAdInterval = 8;
                                break;
                            case 1:
                                AdConfig.firstAdInterval = 4;
                                AdConfig.secondAdInterval = 3;
                                break;
                            case 2:
                                AdConfig.firstAdInterval = 1;
                                AdConfig.secondAdInterval = 1;
                        }

                        // Two optional keys then override the first and second interval with
                        // integers. A value that does not parse is logged, and the interval from
                        // the switch is kept.
                        String value = config.get("meizu");
                        if(!TextUtils.isEmpty(value)) {
                            try {
                                AdConfig.firstAdInterval = Integer.parseInt(value);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        value = config.get("baidu");
                        if(!TextUtils.isEmpty(value)) {
                            try {
                                AdConfig.secondAdInterval = Integer.parseInt(value);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        // A third key, when it is "1" or "2", sets both the level and the
                        // intervals last, so it wins over everything above. Here level 1 gives 3
                        // and 3, not the switch's 4 and 3.
                        value = config.get("wandoujia");
                        if("1".equals(value)) {
                            AdConfig.vacation = 1;
                            AdConfig.firstAdInterval = 3;
                            AdConfig.secondAdInterval = 3;
                        } else if("2".equals(value)) {
                            AdConfig.vacation = 2;
                            AdConfig.firstAdInterval = 1;
                            AdConfig.secondAdInterval = 1;
                        }
                    } else {
                        // With no config map, or with a code other than 200, closeAd alone decides
                        // whether ads are off, and the intervals are not touched.
                        AdConfig.adClosed = model.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adClosed = model.getCloseAd() == 1;
                }

                // Reached for every delivered response, whatever its code, so a reply always leads
                // on to the splash step.
                scheduleSplash();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // retryCount starts at 1 and is shared by both requests. The first error raises it
                // to 2 and refetches, and the second raises it to 3 and refetches. The third error
                // finds 3 > 2 and moves on with the AdConfig values as they are, so at most three
                // requests are made.
                if(retryCount > 2) {
                    scheduleSplash();
                } else {
                    ++retryCount;
                    fetchAppConfig();
                }

            }
        });
    }

    /**
     * Follows the same flow as fetchAppConfig, but the query uses the stored config key and
     * different rules decide ad closing and intervals.
     */
    private void fetchAdConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdConfig.getConfigKey());
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                if(model.getCode() == 200) {
                    Map<String, String> config = model.getObj();
                    if(config != null) {
                        String status = config.get("status");
                        // Here status "0" together with this channel's config value "1.1" turns
                        // ads off outright. Every other case uses the same rule as fetchAppConfig.
                        if("0".equals(status)
                                && "1.1".equalsIgnoreCase(config.get(getString(R.string.channel)))) {
                            AdConfig.adClosed = true;
                        } else {
                            String channel = getString(R.string.channel);
                            AdConfig.adClosed = model.getCloseAd() == -1 || !"huawei".equals(channel) && !"vivo".equals(channel)
                                    ? "1.1".equalsIgnoreCase(config.get(getString(R.string.channel)))
                                    : model.getCloseAd() == 1;
                        }
                        AdConfig.vacation = model.getVacation();
                        // Unlike fetchAppConfig, status "0" sets the intervals to 10 and 8
                        // directly, and level 1 maps to 3 and 3.
                        if("0".equals(status)) {
                            AdConfig.vacation = 0;
                            AdConfig.firstAdInterval = 10;
                            AdConfig.secondAdInterval = 8;
                        } else {
                            switch(AdConfig.vacation) {
                                case 0:
                                    AdConfig.firstAdInterval = 10;
                                    AdConfig.secondAdInterval = 8;
                                    break;
                                case 1:
                                    AdConfig.firstAdInterval = 3;
                                    AdConfig.secondAdInterval = 3;
                                    break;
                                case 2:
                                    AdConfig.firstAdInterval = 1;
                                    AdConfig.secondAdInterval = 1;
                            }
                        }

                        String value = config.get("meizu");
                        if(!TextUtils.isEmpty(value)) {
                            try {
                                AdConfig.firstAdInterval = Integer.parseInt(value);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        value = config.get("baidu");
                        if(!TextUtils.isEmpty(value)) {
                            try {
                                AdConfig.secondAdInterval = Integer.parseInt(value);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        value = config.get("wandoujia");
                        if("1".equals(value)) {
                            AdConfig.vacation = 1;
                            AdConfig.firstAdInterval = 3;
                            AdConfig.secondAdInterval = 3;
                        } else if("2".equals(value)) {
                            AdConfig.vacation = 2;
                            AdConfig.firstAdInterval = 1;
                            AdConfig.secondAdInterval = 1;
                        }
                    } else {
                        AdConfig.adClosed = model.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adClosed = model.getCloseAd() == 1;
                }

                scheduleSplash();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if(retryCount > 2) {
                    scheduleSplash();
                } else {
                    ++retryCount;
                    fetchAdConfig();
                }

            }
        });
    }

    private void scheduleSplash() {
        // Without a splash code id no splash ad can be requested, so ads are marked off and
        // initAdAndShowSplash goes straight to main.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adClosed = true;
        }

        // Waits 500 ms before the ad SDK starts or the main screen opens, unless the user left.
        new Handler().postDelayed(() -> {
            if (!isFinishing()) {
                initAdAndShowSplash();
            }
        }, 500L);
    }

    private void initAdAndShowSplash() {
        // Analytics is started only on the ads-on path. With ads off, main opens without it.
        if (!AdConfig.adClosed) {
            initUmengSdk();
            Log.i("广告TAG", "开始初始化");
            // An SDK that is already initialised loads the ad at once. Otherwise the init
            // callbacks decide between loading and opening main.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkHelper.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String message) {
                        Log.i("广告TAG", "初始化失败");
                        // Marking ads off here also affects any later code that reads
                        // AdConfig.adClosed.
                        AdConfig.adClosed = true;
                        goToMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }
        } else {
            goToMain();
        }
    }

    private void loadSplashAd() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        float expressWidth  = ScreenUtils.getScreenWidthDp(this);
        int   imageWidth    = ScreenUtils.getScreenWidth(this);
        int   imageHeight   = ScreenUtils.getScreenHeight(this);
        float expressHeight = ScreenUtils.pxToDp(this, imageHeight);
        // Shrinking cuts both accepted heights to four fifths, while the widths stay at full
        // screen. For example, 2400 px becomes 1920 px and 800 dp becomes 640 dp.
        if (shrinkAd) {
            expressHeight = expressHeight * 4.0F / 5.0F;
            imageHeight = (int) (imageHeight * 4 / 5.0F);
        }

        adNative = AdSdkHelper.getAdManager().createAdNative(this);
        // The express size is given in dp and the image size in px, and both equal the full screen
        // unless shrunk.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight).setImageAcceptedSize(imageWidth, imageHeight)
                .build();
        // The last argument, 3000, is the load timeout in milliseconds. onTimeout and onError both
        // open main.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                goToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }

                View splashView = ad.getSplashView();
                // The ad view is shown only when it exists, the container is bound and the screen
                // is not finishing. Otherwise main opens at once.
                if (splashView != null && mSplashContainer != null && !isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(splashView);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // If ads were marked off by the time the ad arrives, the splash still shows,
                    // but neither the ad view nor its container accepts clicks or stays enabled.
                    if (AdConfig.adClosed) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        splashView.setClickable(false);
                        splashView.setEnabled(false);
                    }
                } else {
                    goToMain();
                }

                // Skip and time-over both lead to main, while clicks and impressions are only
                // logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        goToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMain();
                    }
                });
                if (ad.getInteractionType() == 4) {
                    // This listener's only effect is in onDownloadActive, which sets started the
                    // first time it runs; the other callbacks are empty.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean started = false;

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                            if (!started) {
                                started = true;
                            }

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                        }

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }

            }

            @Override
            public void onTimeout() {
                goToMain();
            }
        }, 3000);
    }

    private void initUmengSdk() {
        // Initialises analytics with the app key from AdConfig and the build's channel string, and
        // sets automatic page collection.
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), 1, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void goToMain() {
        // context comes from BaseActivity. finish runs right after the new activity starts, so the
        // back button does not return to the splash.
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * Overridden so every close, including goToMain and the brought-to-front case, happens without
     * a transition animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onDestroy() {
        // Detaches the splash ad view from the container before the activity is destroyed.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

}
