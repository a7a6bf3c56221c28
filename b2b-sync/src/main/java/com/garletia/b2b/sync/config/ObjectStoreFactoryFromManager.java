// Own code: creates a persistent object store by name from the host's object store manager.
package com.garletia.b2b.sync.config;

import java.io.Serializable;

import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreManager;
import org.mule.runtime.api.store.ObjectStoreSettings;

public class ObjectStoreFactoryFromManager {
  private final ObjectStoreManager manager;
  private final String name;
  private final int daysToPersist;

  public ObjectStoreFactoryFromManager(ObjectStoreManager manager, String name, int daysToPersist) {
    this.manager = manager;
    this.name = name;
    this.daysToPersist = daysToPersist;
  }

  /** The store, whose entries expire after the days to persist (none when not positive). */
  public ObjectStore<Serializable> createObjectStore() {
    ObjectStoreSettings.Builder b = ObjectStoreSettings.builder().persistent(true);
    if (daysToPersist > 0) {
      // The 24L makes the product a long. Example: 3 days give a TTL of 259,200,000 ms and an
      // expiration check every 64,800,000 ms.
      long ttl = daysToPersist * 24L * 60 * 60 * 1000;
      // The check interval never drops below one second.
      b = b.entryTtl(ttl).expirationInterval(Math.max(1000L, ttl / 4));
    }
    return manager.getOrCreateObjectStore(name, b.build());
  }
}
