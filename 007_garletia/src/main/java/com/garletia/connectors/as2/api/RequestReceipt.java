/*
 * Receipt request levels: none, unsigned, or signed, either optional or required.
 */
package com.garletia.connectors.as2.api;

public enum RequestReceipt {
  NONE, UNSIGNED, SIGNED_OPTIONAL, SIGNED_REQUIRED;
}
