// Stand-in for RxHttp's generated RxHttpFormParam class, written for this app: posts the form over
// OkHttp and parses the body with Gson, falling back to the cache when RxHttpPlugins set one.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.cahce.ResponseCache;

public class RxHttpFormParam extends RxHttp {

    RxHttpFormParam(String url) {
        super(url);
    }

    /**
     * Posts the form when subscribed (on Schedulers.io()) and emits the body parsed into type. A
     * non-2xx code or an IOException is an error, unless the cache holds a body for this request.
     */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type))
                .subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        HttpUrl target = httpUrl();
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        Request request = new Request.Builder().url(target).post(form.build()).build();
        String cacheKey = ResponseCache.key(target.toString(), params);
        log("--> POST " + target + " " + params);
        try (Response response = client().newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            log("<-- " + response.code() + " " + target + " " + text);
            if (!response.isSuccessful()) {
                // A non-2xx status is thrown here as a plain IOException, unlike RxHttp, which
                // throws HttpStatusCodeException.
                throw new IOException("HTTP " + response.code() + " from " + target);
            }
            if (cacheKey != null) {
                ResponseCache.write(cacheKey, text);
            }
            return text;
        } catch (IOException e) {
            String cached = cacheKey == null ? null : ResponseCache.read(cacheKey);
            if (cached == null) {
                throw e;
            }
            log("<-- cache " + target + " " + cached);
            return cached;
        }
    }
}
