// Stand-in for the Mule HTTP connector API: KeyValuePairUtils.
package org.mule.extension.http.internal.request;

import java.util.Map;

import org.mule.runtime.api.util.MultiMap;

/** Turns name/value pairs into a multi-map. */
public final class KeyValuePairUtils {

  private KeyValuePairUtils() {}

  public static MultiMap<String, String> toMultiMap(Map<String, String> pairs) {
    MultiMap<String, String> map = new MultiMap<>();
    if (pairs != null) {
      pairs.forEach(map::put);
    }
    return map;
  }
}
