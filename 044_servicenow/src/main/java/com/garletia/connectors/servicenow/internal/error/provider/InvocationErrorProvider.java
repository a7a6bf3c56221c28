/*
 * Declares the nine error types that operations may raise. These include CONNECTIVITY, used by the
 * connection exception, and BAD_REQUEST, used when a requested service is unknown.
 */
package com.garletia.connectors.servicenow.internal.error.provider;

import com.garletia.connectors.servicenow.internal.error.ServiceNowErrorType;

import java.util.HashSet;
import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * ErrorTypeProvider that defines the list of errors that can be thrown during operation invocations.
 */
public class InvocationErrorProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // A new set is built on each call, so changes a caller makes to the result never reach later
    // calls.
    final Set<ErrorTypeDefinition> errorTypes = new HashSet<>();
    errorTypes.add(ServiceNowErrorType.PROCESSING_ERROR);
    errorTypes.add(ServiceNowErrorType.CONNECTIVITY);
    errorTypes.add(ServiceNowErrorType.INVALID_WSDL);
    errorTypes.add(ServiceNowErrorType.BAD_REQUEST);
    errorTypes.add(ServiceNowErrorType.BAD_RESPONSE);
    errorTypes.add(ServiceNowErrorType.ENCODING);
    errorTypes.add(ServiceNowErrorType.SOAP_FAULT);
    errorTypes.add(ServiceNowErrorType.CANNOT_DISPATCH);
    errorTypes.add(ServiceNowErrorType.TIMEOUT);

    return errorTypes;
  }
}
