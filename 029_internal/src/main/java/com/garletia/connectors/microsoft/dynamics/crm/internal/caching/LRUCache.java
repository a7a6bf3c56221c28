package com.garletia.connectors.microsoft.dynamics.crm.internal.caching;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map holding at most {@code maxEntries} entries, dropping the least recently used one first.
 */
public class LRUCache<K, V> extends LinkedHashMap<K, V> {

  private static final long serialVersionUID = 1L;
  private final int maxEntries;

  public LRUCache(int maxEntries) {
    // True selects access order, so get moves an entry to the newest end and eviction drops the
    // least recently used one.
    super(16, 0.75f, true);
    this.maxEntries = maxEntries;
  }

  @Override
  protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
    // Runs after each put. With maxEntries 2, adding a third key evicts the least recently used
    // one.
    return size() > maxEntries;
  }
}
