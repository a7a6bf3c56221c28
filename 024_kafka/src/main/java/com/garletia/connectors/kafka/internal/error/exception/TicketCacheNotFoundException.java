package com.garletia.connectors.kafka.internal.error.exception;

/**
 * Kerberos settings: The ticket cache file was not found.
 */
public class TicketCacheNotFoundException extends InvalidConfigurationException {

  private static final long serialVersionUID = 1L;

  /**
   * A VALIDATION error without a cause.
   */
  public TicketCacheNotFoundException() {
    super("The ticket cache file was not found.");
  }
}
