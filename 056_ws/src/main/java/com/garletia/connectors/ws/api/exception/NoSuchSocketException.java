package com.garletia.connectors.ws.api.exception;

import static java.lang.String.format;

import com.garletia.connectors.ws.internal.error.WsError;

import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * Signals that an operation was attempted against a Web Socket which is not open.
 */
public class NoSuchSocketException extends ModuleException {

  /**
   * The message quotes the id as given, so a null id reads as 'null'; the error type maps to
   * NO_SUCH_SOCKET.
   */
  public NoSuchSocketException(String socketId) {
    super(format("There's no open socket with id '%s'", socketId), WsError.NO_SUCH_SOCKET);
  }
}
