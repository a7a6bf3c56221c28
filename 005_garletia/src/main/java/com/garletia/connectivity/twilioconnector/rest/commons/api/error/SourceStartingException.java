/*
 * Wraps a plain text message as a Mule exception.
 */
package com.garletia.connectivity.twilioconnector.rest.commons.api.error;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.i18n.I18nMessageFactory;

/**
 * Thrown when a listener is starting
 */
public class SourceStartingException extends MuleException {

  public SourceStartingException(String message) {
    // The text is passed on as a static message, without any translation lookup.
    super(I18nMessageFactory.createStaticMessage(message));
  }
}
