package com.garletia.connectors.kafka.internal.error.exception;

/**
 * The path of the ticket cache could not be resolved.
 */
public class TicketCachePathIOException extends InvalidConfigurationException {

  private static final long serialVersionUID = 1L;

  public TicketCachePathIOException(Exception cause) {
    // cause must not be null, because its message goes into the text.
    super("Could not resolve the path of the ticket cache: " + cause.getMessage(), cause);
  }
}
