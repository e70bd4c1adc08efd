// Stand-in for RxHttp's CookieStore, written for this app: a CookieJar keeping the cookies of each
// host in a file of that folder (one Set-Cookie line each), expired ones dropped.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File directory;
    private final Map<String, List<Cookie>> byHost = new HashMap<>();

    public CookieStore(File directory) {
        this.directory = directory;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = cookies(url);
        for (Cookie cookie : cookies) {
            kept.removeIf(old -> old.name().equals(cookie.name())
                    && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path()));
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                kept.add(cookie);
            }
        }
        StringBuilder lines = new StringBuilder();
        for (Cookie cookie : kept) {
            if (cookie.persistent()) {
                lines.append(cookie).append('\n');
            }
        }
        try {
            Files.createDirectories(directory.toPath());
            Files.write(new File(directory, url.host()).toPath(),
                    lines.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Unsaved cookies still live in memory for this run.
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : cookies(url)) {
            if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    /** The host's live cookies, read from its file the first time. */
    private List<Cookie> cookies(HttpUrl url) {
        List<Cookie> list = byHost.get(url.host());
        if (list == null) {
            list = new ArrayList<>();
            File file = new File(directory, url.host());
            try {
                if (file.isFile()) {
                    HttpUrl origin = new HttpUrl.Builder().scheme(url.scheme()).host(url.host()).build();
                    for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                        Cookie cookie = Cookie.parse(origin, line);
                        if (cookie != null) {
                            list.add(cookie);
                        }
                    }
                }
            } catch (IOException e) {
                // An unreadable file counts as no cookies.
            }
            byHost.put(url.host(), list);
        }
        list.removeIf(cookie -> cookie.expiresAt() <= System.currentTimeMillis());
        return list;
    }
}
