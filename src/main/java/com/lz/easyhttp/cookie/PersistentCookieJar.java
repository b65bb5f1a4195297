/*
 * OkHttp cookie jar that keeps cookies in a memory cache and mirrors every change into a
 * persistor, loading the persisted set at construction. Responses write to both stores; each
 * request reads only the cache and purges the expired cookies it meets from both. Every method
 * locks the jar, so the two stores change together.
 */
package com.lz.easyhttp.cookie;

import com.lz.easyhttp.cookie.cache.CookieCache;
import com.lz.easyhttp.cookie.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * OkHttp cookie jar kept in memory (CookieCache) and written through to a CookiePersistor, so the
 * server's session survives a restart of the app. Expired cookies are dropped when they are met.
 */
public class PersistentCookieJar implements ClearableCookieJar {

    private final CookieCache cache;
    private final CookiePersistor persistor;

    public PersistentCookieJar(CookieCache cache, CookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        // Done only here; later loads never read the persistor.
        this.cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        persistor.saveAll(cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        // Expiry is checked before the url match, so expired cookies of any host are dropped
        // through the cache iterator, e.g. expiresAt 1000 with the clock at 2000.
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                expired.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        if (!expired.isEmpty()) {
            persistor.removeAll(expired);
        }
        return valid;
    }

    @Override
    public synchronized void clear() {
        cache.clear();
        persistor.clear();
    }
}
