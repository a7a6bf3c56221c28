package com.garletia.connectors.kafka.internal.error.exception;

/**
 * Kerberos settings: 'Use ticket cache' is enabled but no ticket cache is given.
 */
public class EmptyTicketCachePathException extends InvalidConfigurationException {

  private static final long serialVersionUID = 1L;

  /**
   * Carries no cause. Its type is VALIDATION through InvalidConfigurationException.
   */
  public EmptyTicketCachePathException() {
    super("'Use ticket cache' is enabled but no ticket cache is given.");
  }
}
