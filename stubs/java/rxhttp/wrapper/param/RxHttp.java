// Stand-in for RxHttp's generated RxHttp class, written for this app: a request's url and form
// parameters, with the shared OkHttpClient and the logging switch.
package rxhttp.wrapper.param;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import yuedu.nvcza.note.entity.ApiConfig;

public abstract class RxHttp {
    private static OkHttpClient client;
    private static volatile boolean debug;
    private static volatile boolean segmentPrint;

    final String url;
    final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(String url) {
        this.url = url;
    }

    /** A form POST to the url; a relative url resolves against ApiConfig.baseUrl. */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    /** Adds a form parameter (its String.valueOf). */
    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** Installs the client every request goes through. */
    public static synchronized void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Turns request and response logging on; segmentPrint splits long lines. */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    HttpUrl httpUrl() {
        HttpUrl resolved = HttpUrl.get(ApiConfig.baseUrl).resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException("Unusable url: " + url);
        }
        return resolved;
    }

    static void log(String message) {
        if (!debug) {
            return;
        }
        int step = segmentPrint ? 3000 : Math.max(1, message.length());
        for (int i = 0; i < message.length(); i += step) {
            Log.d("RxHttp", message.substring(i, Math.min(message.length(), i + step)));
        }
    }
}
