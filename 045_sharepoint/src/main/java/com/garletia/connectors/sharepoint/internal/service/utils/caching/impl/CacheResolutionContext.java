package com.garletia.connectors.sharepoint.internal.service.utils.caching.impl;

/** What a cache lookup carries: its key, and what the provider needs to resolve it. */
public interface CacheResolutionContext<K> {

  /**
   * Equal keys share one entry, so K needs consistent equals and hashCode.
   */
  K getKey();
}
