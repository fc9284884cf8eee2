/*
 * Wraps the JDK's in-memory cookie store and mirrors every add and remove into a private
 * preferences file, one entry per host, name and domain. The constructor replays saved entries
 * that parse and have not expired, so the in-memory store is filled before any request. Reads are
 * served only from memory.
 */
package cn.drarolix.httpframe;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/**
 * 持久化的 CookieStore：cookie 存在内存里的 CookieStore 中，同时以 "uri|cookie" 写入 SharedPreferences，
 * 下次创建时读回，所以 App 重启后服务端下发的 cookie 仍然带上。
 */
public class PersistentCookieStore implements CookieStore {

    private static final String COOKIE_PREFS = "CookiePrefsFile";

    /**
     * Taken from a throwaway CookieManager as a way to get the JDK's default in-memory store.
     */
    private final CookieStore store = new CookieManager().getCookieStore();
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        // Entries without "|" or with an empty value are skipped. A value that HttpCookie.parse
        // rejects is dropped silently instead of failing construction.
        for (String key : prefs.getAll().keySet()) {
            String value = prefs.getString(key, null);
            int split = key.indexOf('|');
            if (TextUtils.isEmpty(value) || split < 0) continue;
            try {
                for (HttpCookie cookie : HttpCookie.parse(value)) {
                    if (!cookie.hasExpired()) {
                        store.add(URI.create(key.substring(0, split)), cookie);
                    }
                }
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    private static String key(URI uri, HttpCookie cookie) {
        return uri.getScheme() + "://" + uri.getHost() + "|" + cookie.getName() + "@" + cookie.getDomain();
    }

    /**
     * Rebuilds a string that HttpCookie.parse can read back. For example, name sid, value 1,
     * domain .a.com, path / and max-age 3600 give "sid=1; Domain=.a.com; Path=/; Max-Age=3600". A
     * max-age of -1 marks a session cookie and is left out.
     */
    private static String toHeader(HttpCookie cookie) {
        StringBuilder sb = new StringBuilder(cookie.getName()).append('=').append(cookie.getValue());
        if (cookie.getDomain() != null) sb.append("; Domain=").append(cookie.getDomain());
        if (cookie.getPath() != null) sb.append("; Path=").append(cookie.getPath());
        if (cookie.getMaxAge() >= 0) sb.append("; Max-Age=").append(cookie.getMaxAge());
        return sb.toString();
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        store.add(uri, cookie);
        String k = key(uri, cookie);
        // An expired cookie, such as one the server sends with Max-Age=0 to delete it, removes the
        // saved entry instead of storing it.
        if (cookie.hasExpired()) {
            // apply() writes asynchronously, so memory changes first and the disk follows later.
            prefs.edit().remove(k).apply();
        } else {
            prefs.edit().putString(k, toHeader(cookie)).apply();
        }
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return store.get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return store.getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return store.getURIs();
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        prefs.edit().remove(key(uri, cookie)).apply();
        return store.remove(uri, cookie);
    }

    @Override
    public boolean removeAll() {
        // Clears the whole preferences file, which holds only cookie entries.
        prefs.edit().clear().apply();
        return store.removeAll();
    }
}
