package com.garletia.connectors.kafka.internal.error.exception;

/**
 * Kerberos settings: A keytab is given but 'Use keytab' is not enabled.
 */
public class UseKeytabNotEnabledException extends InvalidConfigurationException {

  private static final long serialVersionUID = 1L;

  /**
   * Raised when a keytab is set while useKeytab is false, as the Kerberos test shows.
   */
  public UseKeytabNotEnabledException() {
    super("A keytab is given but 'Use keytab' is not enabled.");
  }
}
