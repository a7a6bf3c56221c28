package com.garletia.connectors.kafka.internal.error.exception;

/**
 * Kerberos settings: 'Use keytab' is enabled but no keytab is given.
 */
public class EmptyKeytabPathException extends InvalidConfigurationException {

  private static final long serialVersionUID = 1L;

  /**
   * A VALIDATION error through its superclass, and it carries no cause.
   */
  public EmptyKeytabPathException() {
    super("'Use keytab' is enabled but no keytab is given.");
  }
}
