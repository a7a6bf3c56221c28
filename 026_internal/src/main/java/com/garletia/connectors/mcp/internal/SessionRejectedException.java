/*
 * Defines a Mule exception that carries an integer status code alongside its message, with an
 * optional underlying cause.
 */
package com.garletia.connectors.mcp.internal;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.i18n.I18nMessageFactory;

public class SessionRejectedException extends MuleException {

  private int statusCode;

  public SessionRejectedException(String message, int statusCode) {
    // Passes a null cause, so both constructors set the status code in one place.
    this(message, statusCode, null);
  }

  public SessionRejectedException(String message, int statusCode, Throwable cause) {
    super(I18nMessageFactory.createStaticMessage(message), cause);
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }
}
