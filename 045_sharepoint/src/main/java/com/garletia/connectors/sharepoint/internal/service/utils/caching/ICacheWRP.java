package com.garletia.connectors.sharepoint.internal.service.utils.caching;

import com.garletia.connectors.sharepoint.internal.service.utils.caching.impl.CacheResolutionContext;

/** A cache that resolves a missing value through its provider. */
public interface ICacheWRP<K, C extends CacheResolutionContext<K>, V> {

  /**
   * Gives the cached value for context.getKey(), or the provider's result for it.
   */
  V resolve(C context);
}
