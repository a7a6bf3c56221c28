/*
 * Wraps failures when reading the model, such as an EdmException from an entity-set lookup, as
 * PARSE_ERROR with the original cause attached.
 */
package com.garletia.connectors.sap.successfactors.internal.error.exception;

import com.garletia.connectors.sap.successfactors.internal.error.SuccessFactorsErrorType;

public class ParsingException extends SuccessFactorsException {

  public ParsingException(Throwable cause) {
    super("An error occurred while parsing an entity.", SuccessFactorsErrorType.PARSE_ERROR, cause);
  }

}
