// Stand-in for the Mule HTTP connector API: UriUtils.
package org.mule.extension.http.internal.request;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.mule.runtime.http.api.HttpConstants;

/** Joins paths, fills URI parameters and builds absolute URIs. */
public final class UriUtils {

  private UriUtils() {}

  /** Replaces each "{name}" in the path with the URL-encoded value of its parameter. */
  public static String replaceUriParams(String path, Map<String, String> uriParams) {
    if (path == null || uriParams == null) {
      return path;
    }
    String result = path;
    for (Map.Entry<String, String> param : uriParams.entrySet()) {
      String value = param.getValue() == null ? "" : URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8)
          .replace("+", "%20");
      result = result.replace("{" + param.getKey() + "}", value);
    }
    return result;
  }

  /** Joins base path and path with exactly one "/" between them; the result starts with "/". */
  public static String buildPath(String basePath, String path) {
    String base = basePath == null ? "" : basePath;
    String rest = path == null ? "" : path;
    if (!base.startsWith("/")) {
      base = "/" + base;
    }
    if (base.endsWith("/") && rest.startsWith("/")) {
      return base + rest.substring(1);
    }
    if (!base.endsWith("/") && !rest.isEmpty() && !rest.startsWith("/")) {
      return base + "/" + rest;
    }
    return base + rest;
  }

  /** "scheme://host:port/path"; a path without leading "/" gets one. */
  public static String resolveUri(HttpConstants.Protocol scheme, String host, Integer port, String path) {
    String p = path == null ? "" : path;
    if (!p.startsWith("/")) {
      p = "/" + p;
    }
    StringBuilder uri = new StringBuilder(scheme.getScheme()).append("://").append(host);
    if (port != null) {
      uri.append(":").append(port);
    }
    return uri.append(p).toString();
  }
}
