// Own code: work done on an object store while its key's lock is held.
package com.garletia.b2b.sync.operation;

import java.io.Serializable;

import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreException;

@FunctionalInterface
public interface ObjectStoreOperation {
  /**
   * An ObjectStoreException comes back wrapped in IllegalStateException, and the lock is released
   * either way.
   */
  Object execute(ObjectStore<Serializable> objectStore) throws ObjectStoreException;
}
