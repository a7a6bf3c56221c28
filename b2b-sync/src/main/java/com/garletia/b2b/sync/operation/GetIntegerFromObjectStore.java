// Own code: integer counter kept in an object store: initial the first time, then the stored value plus one.
package com.garletia.b2b.sync.operation;

import java.io.Serializable;

import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreException;

public class GetIntegerFromObjectStore implements ObjectStoreOperation {
  private final String key;
  private final int initial;

  public GetIntegerFromObjectStore(String key, int initial) {
    this.key = key;
    this.initial = initial;
  }

  @Override
  public Object execute(ObjectStore<Serializable> store) throws ObjectStoreException {
    Integer next;
    if (store.contains(key)) {
      Serializable current = store.retrieve(key);
      // The value is parsed from its text, so a stored String " 7 " counts too. Non-numeric text
      // throws NumberFormatException.
      next = Integer.parseInt(current.toString().trim()) + 1;
      // The entry is removed first because storing over an existing key fails.
      store.remove(key);
    } else {
      next = initial;
    }
    store.store(key, next);
    return next;
  }
}
