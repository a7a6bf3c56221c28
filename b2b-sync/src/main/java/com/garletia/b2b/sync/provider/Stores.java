// Own code: creates the counter and keys stores of a key manager in the host's object store manager.
package com.garletia.b2b.sync.provider;

import java.io.Serializable;

import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreManager;
import org.mule.runtime.api.store.ObjectStoreSettings;

final class Stores {
  private Stores() {}

  static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

  static ObjectStore<Serializable> counters(ObjectStoreManager manager, String name) {
    // This store has no TTL, so counter values never expire.
    return manager.getOrCreateObjectStore(name, ObjectStoreSettings.builder().persistent(true).build());
  }

  /** Keys kept for duplicate checks expire after the given days (none when null or not positive). */
  static ObjectStore<Serializable> keys(ObjectStoreManager manager, String name, Integer days) {
    ObjectStoreSettings.Builder b = ObjectStoreSettings.builder().persistent(true);
    if (days != null && days > 0) {
      // Integer times long gives a long. Example: 30 days give a TTL of 2,592,000,000 ms, past
      // Integer.MAX_VALUE, and a check every 648,000,000 ms.
      long ttl = days * DAY_MILLIS;
      b = b.entryTtl(ttl).expirationInterval(Math.max(1000L, ttl / 4));
    }
    return manager.getOrCreateObjectStore(name + "-keys", b.build());
  }
}
