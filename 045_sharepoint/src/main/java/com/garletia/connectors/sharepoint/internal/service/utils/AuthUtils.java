package com.garletia.connectors.sharepoint.internal.service.utils;

import java.net.MalformedURLException;
import java.net.URL;
import org.mule.runtime.api.connection.ConnectionException;

/** URL helpers for the login side. */
public final class AuthUtils {

  private AuthUtils() {}

  /** The site URL without a trailing slash. */
  public static URL buildUrl(String siteUrl) throws ConnectionException {
    // A null siteUrl becomes "null", which has no protocol and so fails with "Invalid site URL:
    // null".
    String url = String.valueOf(siteUrl).trim();
    while (url.endsWith("/")) {
      url = url.substring(0, url.length() - 1);
    }
    try {
      return new URL(url);
    } catch (MalformedURLException e) {
      throw new ConnectionException("Invalid site URL: " + siteUrl, e);
    }
  }
}
