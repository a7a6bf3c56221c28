// Stand-in for the Mule runtime core: CaseInsensitiveHashMap.
package org.mule.runtime.core.api.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** A map whose string keys match regardless of case; it keeps each key as first put. */
public class CaseInsensitiveHashMap<K, V> extends TreeMap<K, V> {

  private static final long serialVersionUID = 1L;

  @SuppressWarnings("unchecked")
  public CaseInsensitiveHashMap() {
    super((a, b) -> a.toString().toLowerCase(Locale.ROOT).compareTo(b.toString().toLowerCase(Locale.ROOT)));
  }

  public CaseInsensitiveHashMap(Map<? extends K, ? extends V> map) {
    this();
    putAll(map);
  }
}
