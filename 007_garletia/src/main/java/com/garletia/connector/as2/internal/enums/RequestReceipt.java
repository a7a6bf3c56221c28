/*
 * Receipt modes; findReceiptRequired matches the constant name regardless of case and otherwise
 * returns null.
 */
package com.garletia.connector.as2.internal.enums;

public enum RequestReceipt {
  NONE, UNSIGNED, SIGNED_OPTIONAL, SIGNED_REQUIRED;

  public static RequestReceipt findReceiptRequired(String name) {
    for (RequestReceipt r : values()) {
      if (r.name().equalsIgnoreCase(name)) {
        return r;
      }
    }
    return null;
  }
}
