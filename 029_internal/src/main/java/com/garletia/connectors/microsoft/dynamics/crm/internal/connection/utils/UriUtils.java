package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.utils;

import java.net.URI;

public final class UriUtils {

  private UriUtils() {}

  /** The scheme and authority of a URL, e.g. {@code https://host:443}. */
  public static String getRootUri(String url) {
    URI uri = URI.create(url);
    // Path and query are dropped. A URL without an authority gives a result ending in "null".
    return uri.getScheme() + "://" + uri.getRawAuthority();
  }
}
