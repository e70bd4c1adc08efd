// Stand-in for RxHttp's CacheMode (the library's own package spelling), written for this app.
package rxhttp.wrapper.cahce;

/**
 * RxHttp's enum has more modes than these two.
 */
public enum CacheMode {
    /** No cache (the default). */
    ONLY_NETWORK,
    /** Successful bodies are stored; a failed request is answered from the stored body. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
