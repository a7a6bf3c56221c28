// Own code: tells whether a key (per namespace) was seen before, keeping seen keys in the key manager's store.
package com.garletia.b2b.sync;

import com.garletia.b2b.sync.provider.ObjectStoreWithLockManager;

/**
 * Reports each key once per namespace, using the keys store of the manager it is given.
 */
public class DuplicatedKeyCheck {
  private final ObjectStoreWithLockManager keyManager;

  public DuplicatedKeyCheck(ObjectStoreWithLockManager keyManager) {
    this.keyManager = keyManager;
  }

  /** True the first time a key is seen in the namespace (and records it), false for a duplicate. */
  public boolean keyNotDuplicated(String namespace, String key) {
    // Example: namespace X12 and key ZZA1 give the stored id X12:ZZA1.
    String id = namespace + ":" + key;
    // The check and the record run under one lock, so concurrent first sightings return true only
    // once.
    return (Boolean) keyManager.executeWithLockOnKeys(id, store -> {
      if (store.contains(id)) return Boolean.FALSE;
      store.store(id, System.currentTimeMillis());
      return Boolean.TRUE;
    });
  }
}
