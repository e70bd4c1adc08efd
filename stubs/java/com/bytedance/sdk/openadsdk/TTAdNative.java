// Stand-in for the Pangle ad SDK's TTAdNative, written for this app: it fills no ad, so every load
// ends in the listener's onError on the main thread.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public final class TTAdNative {
    private static final String NO_FILL = "no ad: this build has no ad SDK";

    TTAdNative() {
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * Ignores the slot and the timeout, which the real SDK loads with.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        TTAdSdk.post(() -> listener.onError(TTAdSdk.NO_AD, NO_FILL));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        TTAdSdk.post(() -> listener.onError(TTAdSdk.NO_AD, NO_FILL));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        TTAdSdk.post(() -> listener.onError(TTAdSdk.NO_AD, NO_FILL));
    }
}
