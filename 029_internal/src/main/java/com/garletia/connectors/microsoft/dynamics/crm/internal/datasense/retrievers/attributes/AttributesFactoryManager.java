/*
 * Holds one Factory per scope, each with its own LRU cache and its own disable-cache system
 * property, so operation and metadata lookups cache independently. A Factory makes a new retriever
 * for each connection, but every retriever from one factory shares that factory's cache.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.attributes;

import com.garletia.connectors.microsoft.dynamics.crm.internal.caching.LRUCache;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.DynamicsCRMConnection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.AttributeMetadata;

import java.util.EnumMap;
import java.util.Map;

/** One attribute retriever factory, with its own cache, per scope. */
public class AttributesFactoryManager {

  private final Map<AttributesFactoryScope, Factory> factories = new EnumMap<>(AttributesFactoryScope.class);

  public AttributesFactoryManager() {
    for (AttributesFactoryScope scope : AttributesFactoryScope.values()) {
      // The property embeds the scope name in lower case, for example
      // …attributes.operation.nocache for OPERATION.
      factories.put(scope, new Factory("com.garletia.connectors.dynamicscrm.attributes." + scope.name().toLowerCase() + ".nocache"));
    }
  }

  public Factory getFactory(AttributesFactoryScope scope) {
    return factories.get(scope);
  }

  public static class Factory {

    /**
     * Shared across connections by every retriever this factory creates, and keyed by entity
     * logical name only.
     */
    private final LRUCache<String, Iterable<AttributeMetadata>> cache = new LRUCache<>(11);
    private final String disableCacheProperty;

    Factory(String disableCacheProperty) {
      this.disableCacheProperty = disableCacheProperty;
    }

    public AttributesBaseRetriever createAttributeRetriever(DynamicsCRMConnection connection) {
      AttributesBaseRetriever retriever = new AttributesBaseRetriever(disableCacheProperty);
      retriever.setConnection(connection);
      retriever.setCache(cache);
      return retriever;
    }
  }
}
