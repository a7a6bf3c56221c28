// Stand-in for the Mule HTTP service API: HttpEncoderDecoderUtils.
package org.mule.runtime.http.api.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;

import org.mule.runtime.api.util.MultiMap;

/** Form and query string encoding. */
public final class HttpEncoderDecoderUtils {

  private HttpEncoderDecoderUtils() {}

  public static MultiMap<String, String> decodeQueryString(String queryString) {
    return decodeUrlEncodedBody(queryString, StandardCharsets.UTF_8);
  }

  public static MultiMap<String, String> decodeUrlEncodedBody(String body, Charset encoding) {
    MultiMap<String, String> result = new MultiMap<>();
    if (body == null || body.isEmpty()) {
      return result;
    }
    for (String pair : body.split("&")) {
      if (pair.isEmpty()) {
        continue;
      }
      int eq = pair.indexOf('=');
      String name = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? null : URLDecoder.decode(pair.substring(eq + 1), encoding);
      result.put(URLDecoder.decode(name, encoding), value);
    }
    return result;
  }

  public static String encodeString(Map<String, ?> parameters, Charset encoding) {
    StringJoiner joiner = new StringJoiner("&");
    if (parameters instanceof MultiMap) {
      ((MultiMap<String, ?>) parameters).entryList().forEach(e -> joiner.add(pair(e.getKey(), e.getValue(), encoding)));
    } else {
      parameters.forEach((k, v) -> joiner.add(pair(k, v, encoding)));
    }
    return joiner.toString();
  }

  public static String encodeString(String value, Charset encoding) {
    return URLEncoder.encode(value, encoding);
  }

  public static String extractPath(String uri) {
    String path = uri;
    int scheme = path.indexOf("://");
    if (scheme >= 0) {
      int slash = path.indexOf('/', scheme + 3);
      path = slash < 0 ? "/" : path.substring(slash);
    }
    int query = path.indexOf('?');
    return query < 0 ? path : path.substring(0, query);
  }

  private static String pair(String name, Object value, Charset encoding) {
    String encodedName = URLEncoder.encode(name, encoding);
    return value == null ? encodedName : encodedName + "=" + URLEncoder.encode(String.valueOf(value), encoding);
  }
}
