/*
 * Wraps a field name in a lazy Supplier that builds a VALIDATION-typed ModuleException with the
 * message "Parameter '<field>' is Empty.", suited to Optional.orElseThrow; the class cannot be
 * instantiated.
 */
package com.garletia.connectors.salesforce.composite.internal.error.exception;

import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;

import java.util.function.Supplier;

import org.mule.runtime.extension.api.exception.ModuleException;

public class EmptyFieldExceptionSupplier {

  private EmptyFieldExceptionSupplier() {}

  public static Supplier<ModuleException> forField(String field) {
    return () -> new ModuleException(String.format("Parameter '%s' is Empty.", field), CompositeErrorType.VALIDATION);
  }
}
