/*
 * Enumerates the two key identifier kinds for a signature, each printed by toString as its fixed
 * name string.
 */
package com.garletia.connectors.servicenow.api.security.enums;

/**
 * Key identifiers for signature key
 */
public enum SignatureKeyIdentifier {

  DIRECT_REFERENCE("DirectReference"), X509_KEY_IDENTIFIER("X509KeyIdentifier");

  private String value;

  private SignatureKeyIdentifier(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
