// Stand-in for the Mule HTTP service API: CaseInsensitiveMultiMap.
package org.mule.runtime.http.api.domain;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.mule.runtime.api.util.MultiMap;

/** A multi-map whose keys match regardless of case; a key keeps the case it was first added with. */
public class CaseInsensitiveMultiMap extends MultiMap<String, String> {

  private static final long serialVersionUID = 1L;

  public CaseInsensitiveMultiMap() {
    super(new TreeMap<>(String.CASE_INSENSITIVE_ORDER), true);
  }

  public CaseInsensitiveMultiMap(boolean optimized) {
    this();
  }

  public CaseInsensitiveMultiMap(MultiMap<String, String> other) {
    this();
    if (other != null) {
      other.entryList().forEach(e -> put(e.getKey(), e.getValue()));
    }
  }

  private CaseInsensitiveMultiMap(Map<String, List<String>> paramsMap) {
    super(paramsMap, true);
  }

  @Override
  public CaseInsensitiveMultiMap toImmutableMultiMap() {
    Map<String, List<String>> copy = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    paramsMap.forEach((k, v) -> copy.put(k, Collections.unmodifiableList(new java.util.ArrayList<>(v))));
    return new CaseInsensitiveMultiMap(Collections.unmodifiableMap(copy));
  }
}
