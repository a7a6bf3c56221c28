/*
 * The constant names match KeyStore type strings, so name() can be passed to KeyStore.getInstance.
 */
package com.garletia.connectors.sharepoint.api;

public enum KeyStoreType {
  JCEKS, JKS, PKCS12
}
