/*
 * Reports a failed Kerberos login of a client as a connectivity error that carries its cause.
 */
package com.garletia.connectors.kafka.internal.error.exception;

import com.garletia.connectors.kafka.internal.error.KafkaErrorType;

/**
 * The Kerberos login of a client failed.
 */
public class KerberosLoginException extends KafkaException {

  private static final long serialVersionUID = 1L;

  public KerberosLoginException(String message, Throwable cause) {
    // It is classed as CONNECTIVITY, not VALIDATION, unlike the Kerberos configuration exceptions.
    super(message, KafkaErrorType.CONNECTIVITY, cause);
  }
}
