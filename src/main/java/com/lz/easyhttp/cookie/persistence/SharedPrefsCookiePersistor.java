/*
 * Saves cookies in SharedPreferences, by default a file named CookiePersistence, keyed by scheme,
 * domain, path and name, with Cookie.toString as the value. Loading parses each string against the
 * url in its key; writes use commit, so they are stored when the method returns.
 */
package com.lz.easyhttp.cookie.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in SharedPreferences, one entry a cookie, keyed like the cache (name, domain and
 * path) and stored in Set-Cookie form.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {

    private final SharedPreferences sharedPreferences;

    public SharedPrefsCookiePersistor(Context context) {
        this(context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE));
    }

    public SharedPrefsCookiePersistor(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    private static String createCookieKey(Cookie cookie) {
        return createCookieKey(cookie, cookie.secure());
    }

    private static String createCookieKey(Cookie cookie, boolean secure) {
        return (secure ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            String key = entry.getKey();
            // The text before the last '|' is the url; keys with no '|', urls HttpUrl cannot
            // parse, non-String values and strings Cookie.parse rejects are skipped.
            int bar = key.lastIndexOf('|');
            HttpUrl url = bar < 0 ? null : HttpUrl.parse(key.substring(0, bar));
            Object value = entry.getValue();
            Cookie cookie = url == null || !(value instanceof String) ? null : Cookie.parse(url, (String) value);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            // The entry under the other scheme goes first, so a cookie whose secure flag changed
            // leaves no old copy.
            editor.remove(createCookieKey(cookie, !cookie.secure()));
            editor.putString(createCookieKey(cookie), cookie.toString());
        }
        editor.commit();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(createCookieKey(cookie));
            // Both schemes are removed, as the stored copy's secure flag may differ.
            editor.remove(createCookieKey(cookie, !cookie.secure()));
        }
        editor.commit();
    }

    @Override
    public void clear() {
        // Clears every entry in these preferences, including ones not written here when a shared
        // instance was passed in.
        sharedPreferences.edit().clear().commit();
    }
}
