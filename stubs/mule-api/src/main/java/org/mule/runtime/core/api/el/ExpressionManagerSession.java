// Stand-in for the Mule runtime core: ExpressionManagerSession.
package org.mule.runtime.core.api.el;

import org.mule.runtime.api.el.CompiledExpression;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;

/** Evaluates expressions against bindings fixed when the session opened. */
public interface ExpressionManagerSession extends AutoCloseable {

  TypedValue<?> evaluate(String expression);

  TypedValue<?> evaluate(String expression, DataType expectedOutputType);

  TypedValue<?> evaluate(CompiledExpression expression);

  TypedValue<?> evaluate(CompiledExpression expression, DataType expectedOutputType);

  @Override
  void close();
}
