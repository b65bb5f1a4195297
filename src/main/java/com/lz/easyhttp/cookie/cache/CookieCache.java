package com.lz.easyhttp.cookie.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * Iterating yields the cached cookies; no single-cookie removal is offered.
 */
public interface CookieCache extends Iterable<Cookie> {

  /**
   * Adds the given cookies to this cache.
   *
   * @param cookies new cookies.
   */
  void addAll(Collection<Cookie> cookies);

  /**
   * Removes all cookies from this cache.
   */
  void clear();
}
