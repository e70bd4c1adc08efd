// Stand-in for the Pangle ad SDK's TTAdSdk, written for this app: no ad SDK is behind it, so init
// always fails (on the main thread) and the app goes on without ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    static final int NO_AD = -1;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Always false here; the real SDK reports whether init succeeded.
     */
    public static boolean isInitSuccess() {
        return false;
    }

    /** Ends in callback.fail on the main thread. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (callback != null) {
            post(() -> callback.fail(NO_AD, "no ad SDK in this build"));
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
