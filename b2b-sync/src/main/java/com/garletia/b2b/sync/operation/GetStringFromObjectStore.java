// Own code: string counter kept in an object store: initial the first time, then the increment of the stored value.
package com.garletia.b2b.sync.operation;

import java.io.Serializable;

import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreException;

public class GetStringFromObjectStore implements ObjectStoreOperation {
  private final String key;
  private final String initial;
  private final IncrementStringOp increment;

  public GetStringFromObjectStore(String key, String initial, IncrementStringOp increment) {
    this.key = key;
    this.initial = initial;
    this.increment = increment;
  }

  @Override
  public Object execute(ObjectStore<Serializable> store) throws ObjectStoreException {
    String next;
    if (store.contains(key)) {
      // The increment sees the stored value as text. The initial value is returned as is, never
      // incremented.
      next = increment.apply(store.retrieve(key).toString());
      // The entry is removed first because storing over an existing key fails.
      store.remove(key);
    } else {
      next = initial;
    }
    store.store(key, next);
    return next;
  }
}
