/*
 * A checked Mule exception for a source that fails to start, wrapping the given text as a static,
 * non-localised message.
 */
package com.garletia.connectivity.rest.commons.api.error;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.i18n.I18nMessageFactory;

public class SourceStartingException extends MuleException {

  public SourceStartingException(String message) {
    super(I18nMessageFactory.createStaticMessage(message));
  }

}
