/*
 * Lock mechanism choices, each carrying a display label; AUTO's label is null rather than text.
 */
package com.garletia.connectors.x12.extension.api.config;

public enum LockMechanism {
    AUTO(null),
    RUNTIME_LOCK_MANAGER("Runtime Lock Manager"),
    OBJECT_STORE("Object Store");

    String lockMechanism;

    LockMechanism(String lockMechanism) {
      this.lockMechanism = lockMechanism;
    }

    public String getLockMechanism() {
      return lockMechanism;
    }
}
