/*
 * Subtype for metadata failures that adds no state of its own and passes the message, error type
 * and optional cause straight to CompositeException.
 */
package com.garletia.connectors.salesforce.composite.internal.error.exception;

import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;

public class MetadataException extends CompositeException {

	public MetadataException(String message, CompositeErrorType errorType) {
		super(message, errorType);
	}

	public MetadataException(String message, CompositeErrorType errorType, Throwable cause) {
		super(message, errorType, cause);
	}
}
