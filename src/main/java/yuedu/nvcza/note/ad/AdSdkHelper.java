package yuedu.nvcza.note.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import yuedu.nvcza.note.App;

/**
 * Starts the ad SDK with this app's id and name, and hands out its manager.
 */
public class AdSdkHelper {

    /**
     * appName is read here, once; changes made later do not reach the SDK. The callback reports
     * whether the start worked.
     */
    public static void init(TTAdSdk.InitCallback callback) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdConfig.APP_ID)
                .appName(AdConfig.appName)
                .build();
        TTAdSdk.init(App.getContext(), config, callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
