package com.garletia.connectors.kafka.internal.error.exception;

/**
 * Kerberos settings: The keytab file was not found.
 */
public class KeytabNotFoundException extends InvalidConfigurationException {

  private static final long serialVersionUID = 1L;

  /**
   * Raised as VALIDATION, not CONNECTIVITY, since the path itself is at fault.
   */
  public KeytabNotFoundException() {
    super("The keytab file was not found.");
  }
}
