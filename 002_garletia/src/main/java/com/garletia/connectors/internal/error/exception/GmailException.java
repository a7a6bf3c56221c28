/*
 * Carries a Gmail connector error as a module exception with an error type, an optional message
 * and an optional cause.
 */
package com.garletia.connectors.internal.error.exception;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.exception.ModuleException;

public class GmailException extends ModuleException {
	private static final long serialVersionUID = 1989659668425072232L;

	public GmailException(String message, ErrorTypeDefinition<?> errorTypeDefinition, Throwable cause) {
		// The raw cast lets a wildcard-typed ErrorTypeDefinition pass the parent constructor's
		// narrower generic parameter.
		super(message, (ErrorTypeDefinition) errorTypeDefinition, cause);
	}

	public GmailException(ErrorTypeDefinition<?> errorTypeDefinition, Throwable cause) {
		super((ErrorTypeDefinition) errorTypeDefinition, cause);
	}

	public GmailException(String message, ErrorTypeDefinition<?> errorTypeDefinition) {
		super(message, (ErrorTypeDefinition) errorTypeDefinition);
	}
}
