/*
 * Validation error for a parameter with no content; for example, field "id" gives "Parameter 'id'
 * is Empty."
 */
package com.garletia.connectors.salesforce.composite.internal.error.exception;

import java.util.function.Supplier;

public class EmptyFieldException extends ValidationException {
	public EmptyFieldException(String field) {
		super(String.format("Parameter '%s' is Empty.", field));
	}

	/**
	 * The exception is built only when the returned supplier is invoked.
	 */
	public static Supplier<EmptyFieldException> forField(String field) {
		return () -> new EmptyFieldException(field);
	}
}
