package com.garletia.connectors.servicenow.internal.error;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * The errors the ServiceNow connector raises, as SERVICENOW:TYPE.
 */
public enum ServiceNowErrorType implements ErrorTypeDefinition<ServiceNowErrorType> {
  /**
   * These types surface as SERVICENOW:NAME, for example SERVICENOW:INVALID_WSDL or
   * SERVICENOW:BAD_REQUEST.
   */
  PROCESSING_ERROR, CONNECTIVITY, INVALID_WSDL, BAD_REQUEST, BAD_RESPONSE, ENCODING, SOAP_FAULT, CANNOT_DISPATCH, TIMEOUT
}
