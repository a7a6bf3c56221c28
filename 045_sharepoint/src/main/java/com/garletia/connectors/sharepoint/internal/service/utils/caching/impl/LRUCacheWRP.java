/*
 * Memoizes a provider's results per key in an access-ordered map capped at the constructor's size;
 * resolve answers from the map or calls the provider once and stores its result.
 */
package com.garletia.connectors.sharepoint.internal.service.utils.caching.impl;

import com.garletia.connectors.sharepoint.internal.service.utils.caching.ICacheWRP;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the last {@code size} resolved values, dropping the least recently used. */
public class LRUCacheWRP<K, C extends CacheResolutionContext<K>, V> implements ICacheWRP<K, C, V> {

  private final Map<K, V> entries;
  private final CacheResolutionProvider<K, C, V> provider;

  public LRUCacheWRP(int size, CacheResolutionProvider<K, C, V> provider) {
    this.provider = provider;
    // With access order and this removeEldestEntry, a cap of 2 and the keys resolved in the order
    // A, B, A, C, key B is dropped.
    this.entries = new LinkedHashMap<K, V>(16, 0.75f, true) {
      @Override
      protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > size;
      }
    };
  }

  @Override
  public synchronized V resolve(C context) {
    K key = context.getKey();
    // containsKey, not a null check, so a null result from the provider is cached as well.
    if (entries.containsKey(key)) {
      return entries.get(key);
    }
    V value = provider.resolve(context);
    entries.put(key, value);
    return value;
  }
}
