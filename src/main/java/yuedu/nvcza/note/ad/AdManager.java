package yuedu.nvcza.note.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Shows the interstitials on the current activity, one at a time, when AdConfig's counters reach
 * their intervals.
 */
public class AdManager {

    /**
     * Created eagerly and shared by every screen, so the showing flag and the activity apply
     * app-wide.
     */
    private static final AdManager instance = new AdManager();

    /**
     * The activity set last; it is replaced on each showAd() or triggerPendingAction().
     */
    private Activity activity;
    /** True while an interstitial is loading or on screen. */
    private boolean showing;

    public static AdManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    /**
     * Counts one action against the first counter (showAd) or the second (triggerPendingAction).
     * When the count reaches its interval, the count starts over and an interstitial is shown;
     * next runs once it is dismissed. With ads closed, an ad already showing, the interval not
     * reached or no ad to show, next runs at once.
     */
    void showInterstitial(boolean first, Runnable next) {
        // The counter is only advanced after the first two checks pass, so actions taken while ads
        // are closed or an ad is up are not counted.
        if (AdConfig.adClosed || showing || !countAction(first)) {
            next.run();
            return;
        }
        // Set before the load starts, so a second call made while loading runs its next at once
        // instead of loading another ad.
        showing = true;
        // Captured so that a later setActivity() from another screen does not move this ad.
        Activity host = activity;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.INTERSTITIAL_CODE_ID)
                .setExpressViewAcceptedSize(300, 450).setAdCount(1).build();
        AdSdkHelper.getAdManager().createAdNative(host).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                // Cleared before next runs, so next may itself trigger another interstitial.
                showing = false;
                next.run();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    // An empty answer takes the error path: showing is cleared and next runs. The
                    // counter has already started over.
                    onError(0, "no interstitial");
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        // The ad is destroyed and the flag cleared before next runs.
                        ad.destroy();
                        showing = false;
                        next.run();
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        // Render failure takes the error path too, so next still runs exactly
                        // once.
                        onError(code, message);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Shown only once rendered, on the activity captured at the start.
                        ad.showInteractionExpressAd(host);
                    }
                });
                ad.render();
            }
        });
    }

    /**
     * Adds one to the counter and tells whether it reached its interval, starting it over if so.
     */
    private static boolean countAction(boolean first) {
        if (first) {
            // Pre-increment: with interval 10, calls 1 to 9 return false and the 10th returns true
            // and resets the count to 0. An interval of 1 or less returns true on every call.
            if (++AdConfig.firstAdCount < AdConfig.firstAdInterval) {
                return false;
            }
            AdConfig.firstAdCount = 0;
        } else {
            if (++AdConfig.secondAdCount < AdConfig.secondAdInterval) {
                return false;
            }
            AdConfig.secondAdCount = 0;
        }
        return true;
    }
}
