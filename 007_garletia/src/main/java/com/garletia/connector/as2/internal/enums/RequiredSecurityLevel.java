package com.garletia.connector.as2.internal.enums;

public enum RequiredSecurityLevel {
  SIGNED(true, false), ENCRYPTED(false, true), SIGNED_ENCRYPTED(true, true);

  private final boolean signed;
  private final boolean encrypted;

  RequiredSecurityLevel(boolean signed, boolean encrypted) {
    this.signed = signed;
    this.encrypted = encrypted;
  }

  /** True when a message that was (or was not) signed and encrypted meets this level. */
  public boolean isMetBy(boolean wasSigned, boolean wasEncrypted) {
    return (!signed || wasSigned) && (!encrypted || wasEncrypted);
  }

  public static RequiredSecurityLevel findRequiredSecurityLevel(String name) {
    for (RequiredSecurityLevel r : values()) {
      if (r.name().equalsIgnoreCase(name)) {
        return r;
      }
    }
    return null;
  }
}
