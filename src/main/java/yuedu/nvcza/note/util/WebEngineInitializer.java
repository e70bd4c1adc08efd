/*
 * Wraps the Tencent X5 (TBS) browser core. initX5 starts its environment and applies two loader
 * settings once the core has loaded. openFileWithX5 applies the same settings and opens a local
 * file in the X5 file reader.
 */
package yuedu.nvcza.note.util;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.HashMap;

/**
 * @Description X5 内核初始化与文件打开
 */
public class WebEngineInitializer {

    /**
     * 初始化X5
     */
    public static void initX5(Context context) {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.d("TAG", "onViewInitFinished TBS加载结果: " + arg0);
                // The two loader settings are applied only when the callback reports that the X5
                // core loaded.
                if (arg0) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("use_speedy_classloader", true);
                    map.put("use_dexloader_service", true);
                    QbSdk.initTbsSettings(map);
                }
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        //x5内核初始化接口：
        QbSdk.initX5Environment(context, cb);
        // Allows the core to be downloaded over mobile data, not only Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
    }

    /**
     * 用 X5 打开文件
     */
    public static void openFileWithX5(Context context, String path) {
        // Repeats the settings from initX5, so this method applies them even when that load
        // callback has not done so.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // Passes null for the extra settings argument, and the result value is ignored.
        QbSdk.openFileReader(context, path, null, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
            }
        });
    }
}
