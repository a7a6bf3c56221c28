package com.garletia.connectors.kafka.internal.error.exception;

/**
 * Kerberos settings: A ticket cache is given but 'Use ticket cache' is not enabled.
 */
public class UseTicketCacheNotEnabledException extends InvalidConfigurationException {

  private static final long serialVersionUID = 1L;

  /**
   * Mirrors UseKeytabNotEnabledException for the ticket cache, with type VALIDATION.
   */
  public UseTicketCacheNotEnabledException() {
    super("A ticket cache is given but 'Use ticket cache' is not enabled.");
  }
}
