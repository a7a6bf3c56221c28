/*
 * An unchecked Mule runtime exception raised when no token is obtained. It wraps its text as a
 * static message and can carry a cause.
 */
package com.garletia.connectors.kafka.internal.error.exception.oauth;

import static org.mule.runtime.api.i18n.I18nMessageFactory.createStaticMessage;

import org.mule.runtime.api.exception.MuleRuntimeException;

/**
 * The token endpoint did not give a token.
 */
public class OAuthLoginException extends MuleRuntimeException {

  private static final long serialVersionUID = 1L;

  public OAuthLoginException(String message) {
    super(createStaticMessage(message));
  }

  public OAuthLoginException(String message, Throwable cause) {
    // The cause is kept so that the underlying token request failure stays visible.
    super(createStaticMessage(message), cause);
  }
}
