/*
 * Creates entity retrievers bound to a given connection. Every retriever from one factory receives
 * the same cache instance, so they all work against one shared cache.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.entities;

import com.garletia.connectors.microsoft.dynamics.crm.internal.caching.LRUCache;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.DynamicsCRMConnection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.EntityMetadata;

public class EntitiesFactory {

  /**
   * Created once per factory instance, not per retriever, which is what makes the cache shared.
   */
  private LRUCache<String, Iterable<EntityMetadata>> cache = new LRUCache<>(3);

  public EntitiesRetriever createEntitiesRetriever(DynamicsCRMConnection connection) {
    EntitiesRetriever retriever = new EntitiesRetriever();
    retriever.setConnection(connection);
    retriever.setCache(cache);

    return retriever;
  }

}
