/*
 * Holds the object store a user picks for remembering the identities of received messages so
 * duplicates can be spotted. Two instances are equal exactly when their stores are equal, and two
 * null stores count as equal.
 */
package com.garletia.connector.as2.api;

import java.util.Objects;

import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/** Where the identities of received messages are kept to detect duplicates. */
public class CheckForDuplicateMessages {

  @Parameter
  @DisplayName("Object Store")
  private ObjectStore objectStore;

  public ObjectStore getObjectStore() {
    return objectStore;
  }

  public void setObjectStore(ObjectStore objectStore) {
    this.objectStore = objectStore;
  }

  @Override
  public boolean equals(Object o) {
    // The instanceof test lets a subclass instance equal a plain one.
    return o instanceof CheckForDuplicateMessages && Objects.equals(objectStore, ((CheckForDuplicateMessages) o).objectStore);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(objectStore);
  }
}
