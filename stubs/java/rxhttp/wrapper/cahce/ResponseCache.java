// Part of the RxHttp stand-in, written for this app (not a class of the library): response bodies
// kept as files in one folder, keyed by url and parameters, oldest files dropped past the limit.
package rxhttp.wrapper.cahce;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ResponseCache {
    private static final Set<String> EXCLUDED = new HashSet<>();
    private static File directory;
    private static long maxSize;
    private static CacheMode mode = CacheMode.ONLY_NETWORK;

    private ResponseCache() {
    }

    public static synchronized void configure(File dir, long max, CacheMode cacheMode) {
        directory = dir;
        maxSize = max;
        mode = cacheMode == null ? CacheMode.ONLY_NETWORK : cacheMode;
    }

    public static synchronized void exclude(String... keys) {
        EXCLUDED.clear();
        EXCLUDED.addAll(Arrays.asList(keys));
    }

    /** The cache key of a request, or null when no cache is in use. */
    public static synchronized String key(String url, Map<String, ?> params) {
        if (mode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || directory == null) {
            return null;
        }
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (!EXCLUDED.contains(e.getKey())) {
                key.append('&').append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return key.toString();
    }

    /** Stores the body, then drops the oldest files while the folder is over its limit. */
    public static synchronized void write(String key, String body) {
        try {
            Files.createDirectories(directory.toPath());
            Files.write(file(key).toPath(), body.getBytes(StandardCharsets.UTF_8));
            File[] files = directory.listFiles(File::isFile);
            if (files == null) {
                return;
            }
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            long total = 0;
            for (File f : files) {
                total += f.length();
            }
            for (int i = 0; total > maxSize && i < files.length; i++) {
                total -= files[i].length();
                files[i].delete();
            }
        } catch (IOException e) {
            // A cache that cannot be written only loses the fallback.
        }
    }

    /** The stored body for the key, or null. */
    public static synchronized String read(String key) {
        try {
            File f = file(key);
            return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(directory, String.format("%064x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
