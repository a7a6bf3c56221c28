/*
 * Names the three sign-and-encrypt combinations for a received message.
 */
package com.garletia.connector.as2.api;

public enum ReceiveMessageSecurityLevel {
  SIGNED,
  ENCRYPTED,
  SIGNED_ENCRYPTED
}
