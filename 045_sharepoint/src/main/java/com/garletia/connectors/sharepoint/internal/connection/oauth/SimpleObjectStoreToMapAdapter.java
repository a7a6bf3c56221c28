/*
 * Lets a Mule object store be used as a Map by handing it to the adapter base. The base runs the
 * map operations against whatever getObjectStore returns.
 */
package com.garletia.connectors.sharepoint.internal.connection.oauth;

import java.io.Serializable;

import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreToMapAdapter;

// Exposes a given object store through the map interface
public class SimpleObjectStoreToMapAdapter<T extends Serializable> extends ObjectStoreToMapAdapter<T> {

  /**
   * Fixed at construction, so every map call reaches this same store.
   */
  private final ObjectStore<T> objectStore;

  public SimpleObjectStoreToMapAdapter(ObjectStore<T> objectStore) {
    this.objectStore = objectStore;
  }

  @Override
  protected ObjectStore<T> getObjectStore() {
    return objectStore;
  }

}
