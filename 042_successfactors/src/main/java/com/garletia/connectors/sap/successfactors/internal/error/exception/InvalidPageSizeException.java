/*
 * Signals a rejected page size as INVALID_PAGE_SIZE and quotes the number in the message. A null
 * size prints as 'null'.
 */
package com.garletia.connectors.sap.successfactors.internal.error.exception;

import com.garletia.connectors.sap.successfactors.internal.error.SuccessFactorsErrorType;

public class InvalidPageSizeException extends SuccessFactorsException {

  public InvalidPageSizeException(Integer pageSize) {
    super(String.format("Page size '%s' is invalid.", pageSize), SuccessFactorsErrorType.INVALID_PAGE_SIZE);
  }

}
