package com.garletia.connectors.cookBook.internal.error;

import com.garletia.connectivity.rest.commons.api.error.RestError;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * Entity responsible to provide Custom message to errors
 */
public class CookBookException extends ModuleException {

  /**
   * Constructor of the exception
   *
   * @param message the error message
   * @param errorTypeDefinition the error type
   */
  public CookBookException(String message, ErrorTypeDefinition<RestError> errorTypeDefinition) {
    // The message and error type go unchanged to ModuleException; the type should be one of the
    // RestError values that the connector declares in @ErrorTypes.
    super(message, errorTypeDefinition);
  }
}
