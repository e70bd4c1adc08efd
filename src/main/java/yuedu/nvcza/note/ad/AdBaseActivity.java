package yuedu.nvcza.note.ad;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import yuedu.nvcza.note.base.BaseActivity;

/**
 * A screen with ads: a banner in its container and interstitials between actions, both only while
 * ads are open.
 */
public abstract class AdBaseActivity extends BaseActivity {

    /**
     * Loads a banner into the container; it stays empty while ads are closed or no banner comes.
     */
    protected void showBannerAd(ViewGroup container) {
        // With ads closed no slot is built and nothing is requested, so the container keeps
        // whatever it already holds.
        if (AdConfig.adClosed) {
            return;
        }
        // Asks for one banner as wide as the screen in dp and 60 dp tall; for example, 1080 px at
        // density 3.0 gives 360 dp.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.BANNER_CODE_ID)
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(this), 60).setAdCount(1).build();
        AdSdkHelper.getAdManager().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load is only logged; the container is left as it was.
                Log.d("广告TAG", String.valueOf(message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The load answers later, so the screen may be closing by then; nothing is
                // rendered into a finishing activity.
                if (ads == null || ads.isEmpty() || isFinishing()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Clearing first means a second showBannerAd() replaces the banner instead
                        // of adding a second one.
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                // The banner view only reaches the container through onRenderSuccess; if rendering
                // fails, the container stays as it was.
                ad.render();
            }
        });
    }

    /**
     * Shows an interstitial when one is due, then calls onAdClosed, at once when none is shown.
     */
    protected void showAd() {
        AdManager manager = AdManager.getInstance();
        // AdManager shows on the activity set last, so it is pointed at this screen before every
        // call.
        manager.setActivity(this);
        // true counts against firstAdCount and firstAdInterval.
        manager.showInterstitial(true, this::onAdClosed);
    }

    /**
     * Runs after every showAd(), with or without an ad.
     */
    protected void onAdClosed() {
    }
}
