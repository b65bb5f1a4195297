package com.lz.easyhttp.cookie.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * removeAll deletes only the given cookies, while clear deletes everything persisted.
 */
public interface CookiePersistor {

  /**
   * Loads all persisted cookies.
   */
  List<Cookie> loadAll();

  /**
   * Saves the given cookies to persistence.
   */
  void saveAll(Collection<Cookie> cookies);

  /**
   * Removes cookies from persistence.
   */
  void removeAll(Collection<Cookie> cookies);

  /**
   * Removes all persisted cookies.
   */
  void clear();
}
