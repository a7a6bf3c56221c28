/*
 * Checked Mule exception for a source that fails to start, carrying the given text as a static,
 * non-localised message.
 */
package com.garletia.connectivity.powerbirestconnector.rest.commons.api.error;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.i18n.I18nMessageFactory;

/**
 * Thrown when a source starting problem occurs.
 */
public class SourceStartingException extends MuleException {

  public SourceStartingException(String message) {
    super(I18nMessageFactory.createStaticMessage(message));
  }
}
