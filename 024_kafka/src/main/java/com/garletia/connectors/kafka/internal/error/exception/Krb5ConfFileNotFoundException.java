package com.garletia.connectors.kafka.internal.error.exception;

/**
 * Kerberos settings: The krb5.conf file was not found.
 */
public class Krb5ConfFileNotFoundException extends InvalidConfigurationException {

  private static final long serialVersionUID = 1L;

  /**
   * No cause is kept. The error type is VALIDATION.
   */
  public Krb5ConfFileNotFoundException() {
    super("The krb5.conf file was not found.");
  }
}
