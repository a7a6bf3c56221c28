/*
 * A runtime exception for connection setup failures that wraps the text as a static Mule message
 * and keeps the cause.
 */
package com.garletia.connectors.ibmmq.internal.exception;

import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;

public class ConnectionCreationException extends MuleRuntimeException {

  public ConnectionCreationException(String message, Throwable e) {
    super(I18nMessageFactory.createStaticMessage(message), e);
  }
}
