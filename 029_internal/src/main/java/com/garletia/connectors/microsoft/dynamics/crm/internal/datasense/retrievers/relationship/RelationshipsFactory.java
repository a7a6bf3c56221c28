/*
 * Creates relationship retrievers bound to a given connection, each given this factory's single
 * cache instance so every retriever it builds uses the same cache.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.relationship;

import com.garletia.connectors.microsoft.dynamics.crm.internal.caching.LRUCache;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.DynamicsCRMConnection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.RelationshipMetadataBase;

public class RelationshipsFactory {

  /**
   * One cache per factory, created with the argument 11 and passed by reference to each retriever.
   */
  private LRUCache<String, Iterable<RelationshipMetadataBase>> cache = new LRUCache<>(11);

  public RelationshipsRetriever createRelationshipsRetriever(DynamicsCRMConnection connection) {
    RelationshipsRetriever retriever = new RelationshipsRetriever();
    retriever.setCache(cache);
    retriever.setConnection(connection);

    return retriever;
  }

}
