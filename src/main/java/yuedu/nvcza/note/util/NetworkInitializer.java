/*
 * Sets up the app's HTTP stack. initialize builds an OkHttpClient with an on-disk cookie store and
 * 10-second connect, read and write timeouts, hands it to RxHttp, then sets a disk cache. Call it
 * before any RxHttp request. The cookie and cache folders both sit under the application's
 * external cache directory.
 */
package yuedu.nvcza.note.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

/**
 * @Description 网络初始化工具
 */
public class NetworkInitializer {

    /**
     * 创建自定义 OkHttpClient
     */
    static {
        // 1-1.自定义okhttp请求客户端(这里可以自定义，不需要可以直接使用默认的)
        OkHttpClient client =
                new OkHttpClient
                        .Builder()
                        .build();
    }

    /**
     * 初始化
     *
     * @param application 应用
     */
    public static void initialize(Application application) {
        // 设置 Cookie 持久化
        File cookieCacheDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // 1-2.自定义okhttp请求客户端(这里可以自定义，不需要可以直接使用默认的)
        OkHttpClient defaultOkHttpClient =
                new OkHttpClient
                        .Builder()
                        .cookieJar(new CookieStore(cookieCacheDir))
                        .connectTimeout(10, TimeUnit.SECONDS)//连接超时 10s
                        .readTimeout(10, TimeUnit.SECONDS)//读取超时 10s
                        .writeTimeout(10, TimeUnit.SECONDS)//写入超时 10s
                        .build();

        // 2.初始化RxHttp,必须
        RxHttp.init(defaultOkHttpClient);
        RxHttp.setDebug(true, true);

        // 设置缓存
        String cacheDir = "RxHttpCache";
        File cacheDirectory = new File(application.getExternalCacheDir(), cacheDir);
        // The cache is capped at 100000 bytes. With this mode a request goes to the network first,
        // and the cached copy is read only when that request fails.
        RxHttpPlugins.setCache(
                cacheDirectory,//缓存目录
                100000L,//最大缓存, 单位 字节
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);//缓存策略
        // A parameter named time is left out of the cache key, so requests that differ only in it
        // share one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
