/*
 * Connection exception for SMB failures that keeps both a message and its underlying cause.
 */
package com.garletia.connectors.smb.internal.error.exception;

import org.mule.runtime.api.connection.ConnectionException;

public class SmbConnectionException extends ConnectionException {

  private static final long serialVersionUID = 1L;

  public SmbConnectionException(String message, Throwable throwable) {
    super(message, throwable);
  }

}
