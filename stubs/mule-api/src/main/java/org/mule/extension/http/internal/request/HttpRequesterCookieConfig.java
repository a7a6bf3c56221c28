// Stand-in for the Mule HTTP connector API: HttpRequesterCookieConfig.
package org.mule.extension.http.internal.request;

import java.net.CookieManager;

/** Whether responses' cookies are kept, and where. */
public interface HttpRequesterCookieConfig {

  boolean isEnableCookies();

  CookieManager getCookieManager();
}
