/*
 * Writer failure with a message only, tagged ErrorType.WRITE.
 */
package com.garletia.connectors.hl7.extension.internal.exception;

public class WriteException extends ConnectorException {

  public WriteException(String message) {
    super(ErrorType.WRITE, message);
  }
}
