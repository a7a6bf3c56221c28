/*
 * An unchecked Mule runtime exception for wrong OAUTHBEARER settings. The plain text message is
 * wrapped as a static i18n message, with an optional cause.
 */
package com.garletia.connectors.kafka.internal.error.exception.oauth;

import static org.mule.runtime.api.i18n.I18nMessageFactory.createStaticMessage;

import org.mule.runtime.api.exception.MuleRuntimeException;

/**
 * The OAUTHBEARER login settings are wrong.
 */
public class OAuthConfigurationException extends MuleRuntimeException {

  private static final long serialVersionUID = 1L;

  public OAuthConfigurationException(String message) {
    // createStaticMessage wraps the text as it is, without looking it up for translation.
    super(createStaticMessage(message));
  }

  public OAuthConfigurationException(String message, Throwable cause) {
    super(createStaticMessage(message), cause);
  }
}
