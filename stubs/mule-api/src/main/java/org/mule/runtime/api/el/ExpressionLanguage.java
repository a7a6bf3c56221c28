// Stand-in for the Mule runtime API: ExpressionLanguage.
package org.mule.runtime.api.el;

import java.util.Iterator;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;

/** Evaluates expressions against a binding context; the host implements it. */
public interface ExpressionLanguage {

  TypedValue<?> evaluate(String expression, BindingContext context) throws ExpressionExecutionException;

  TypedValue<?> evaluate(String expression, DataType expectedOutputType, BindingContext context)
      throws ExpressionExecutionException;

  ValidationResult validate(String expression);

  Iterator<TypedValue<?>> split(String expression, BindingContext context) throws ExpressionExecutionException;
}
