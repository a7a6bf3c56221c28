/*
 * Unchecked exception that carries only a message, with no cause.
 */
package com.garletia.connectors.sharepoint.internal.error.exception;

public class UnableToCreateHttpClientException extends RuntimeException {

  public UnableToCreateHttpClientException(String e) {
    super(e);
  }
}
