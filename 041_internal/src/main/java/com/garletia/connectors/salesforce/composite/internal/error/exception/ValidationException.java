/*
 * Module error that always uses the VALIDATION type and, unlike CompositeException, builds no
 * error-message payload.
 */
package com.garletia.connectors.salesforce.composite.internal.error.exception;

import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;

import org.mule.runtime.extension.api.exception.ModuleException;

public class ValidationException extends ModuleException {
	public ValidationException(String message) {
		super(message, CompositeErrorType.VALIDATION);
	}
}
