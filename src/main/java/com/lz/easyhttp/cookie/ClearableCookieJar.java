/*
 * OkHttp CookieJar that also offers clear() to discard its cookies.
 */
package com.lz.easyhttp.cookie;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
  void clear();
}
