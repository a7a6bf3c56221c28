package com.garletia.connectors.sharepoint.internal.service.utils.caching.impl;

/** Computes the value for a context the cache does not hold. */
public interface CacheResolutionProvider<K, C extends CacheResolutionContext<K>, V> {

  /**
   * In LRUCacheWRP this is called only on a miss, while the cache lock is held.
   */
  V resolve(C context);
}
