/*
 * Reports a failure to read the entity data model as META_DATA_ERROR and keeps the underlying
 * cause for diagnosis.
 */
package com.garletia.connectors.sap.successfactors.internal.error.exception;

import com.garletia.connectors.sap.successfactors.internal.error.SuccessFactorsErrorType;

public class MetaDataException extends SuccessFactorsException {

  public MetaDataException(Throwable cause) {
    super("Failed to read Entity data model", SuccessFactorsErrorType.META_DATA_ERROR, cause);
  }

}
