/*
 * Base for metadata lookups: subclasses supply resolveMetadata and the name of a system property,
 * and getMetadata wraps caching around them. connection and cache are set after construction. With
 * no cache, or when that property is "true", each call resolves afresh.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers;

import com.garletia.connectors.microsoft.dynamics.crm.internal.caching.LRUCache;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.DynamicsCRMConnection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage;

/**
 * Retrieves metadata through a connection, cached by the context's key unless the system property
 * named by {@link #getCustomDisableCachePropertyName()} is true.
 */
public abstract class BaseRetriever<T, C extends BaseContext> {

  /**
   * Used by subclasses in resolveMetadata and must be set before getMetadata is called.
   */
  protected DynamicsCRMConnection connection;
  private LRUCache<String, Iterable<T>> cache;

  public void setConnection(DynamicsCRMConnection connection) {
    this.connection = connection;
  }

  public void setCache(LRUCache<String, Iterable<T>> cache) {
    this.cache = cache;
  }

  public Iterable<T> getMetadata(C ctx) throws IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage {
    // Boolean.getBoolean reads the property on every call, so caching can be switched off at run
    // time.
    if (cache == null || Boolean.getBoolean(getCustomDisableCachePropertyName())) {
      return resolveMetadata(ctx);
    }
    // Locking on the shared cache means concurrent callers for one key resolve it only once. The
    // remote call runs while the lock is held, so lookups for other keys wait too.
    synchronized (cache) {
      Iterable<T> metadata = cache.get(ctx.getKey());
      if (metadata == null) {
        metadata = resolveMetadata(ctx);
        cache.put(ctx.getKey(), metadata);
      }
      return metadata;
    }
  }

  protected abstract Iterable<T> resolveMetadata(C ctx) throws IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage;

  protected abstract String getCustomDisableCachePropertyName();
}
