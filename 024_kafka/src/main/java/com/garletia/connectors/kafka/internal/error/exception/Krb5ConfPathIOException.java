package com.garletia.connectors.kafka.internal.error.exception;

/**
 * The path of the krb5.conf file could not be resolved.
 */
public class Krb5ConfPathIOException extends InvalidConfigurationException {

  private static final long serialVersionUID = 1L;

  public Krb5ConfPathIOException(Exception cause) {
    // cause must not be null, because its message is read while building this one.
    super("Could not resolve the path of the krb5.conf file: " + cause.getMessage(), cause);
  }
}
