package com.garletia.connectors.kafka.internal.error.exception;

/**
 * The path of the keytab could not be resolved.
 */
public class KeytabPathIOException extends InvalidConfigurationException {

  private static final long serialVersionUID = 1L;

  public KeytabPathIOException(Exception cause) {
    // Reads cause.getMessage(), so a null cause throws NullPointerException here.
    super("Could not resolve the path of the keytab: " + cause.getMessage(), cause);
  }
}
