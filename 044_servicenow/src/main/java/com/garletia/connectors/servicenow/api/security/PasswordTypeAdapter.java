package com.garletia.connectors.servicenow.api.security;

/**
 * How a UsernameToken carries the password: as text or as a digest.
 */
public enum PasswordTypeAdapter {
  /**
   * TEXT is the default in the username token strategy.
   */
  TEXT, DIGEST
}
