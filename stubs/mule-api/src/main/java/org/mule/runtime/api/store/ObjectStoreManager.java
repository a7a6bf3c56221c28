// Stand-in for the Mule runtime API: ObjectStoreManager.
package org.mule.runtime.api.store;

import java.io.Serializable;

/** Creates and finds object stores by name; the host implements it. */
public interface ObjectStoreManager {

  String BASE_IN_MEMORY_OBJECT_STORE_KEY = "_defaultInMemoryObjectStore";
  String BASE_PERSISTENT_OBJECT_STORE_KEY = "_defaultPersistentObjectStore";

  <T extends ObjectStore<? extends Serializable>> T getObjectStore(String name);

  <T extends ObjectStore<? extends Serializable>> T createObjectStore(String name, ObjectStoreSettings settings);

  <T extends ObjectStore<? extends Serializable>> T getOrCreateObjectStore(String name, ObjectStoreSettings settings);

  void disposeStore(String name) throws ObjectStoreException;
}
