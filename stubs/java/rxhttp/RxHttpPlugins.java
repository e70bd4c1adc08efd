// Stand-in for RxHttp's RxHttpPlugins, written for this app: the cache settings.
package rxhttp;

import java.io.File;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cahce.ResponseCache;

public final class RxHttpPlugins {

    private RxHttpPlugins() {
    }

    /** Sets the folder, its size limit in bytes and the mode of the response cache. */
    public static void setCache(File directory, long maxSize, CacheMode mode) {
        ResponseCache.configure(directory, maxSize, mode);
    }

    /** Parameters left out of the cache key (such as a timestamp). */
    public static void setExcludeCacheKeys(String... keys) {
        ResponseCache.exclude(keys);
    }
}
