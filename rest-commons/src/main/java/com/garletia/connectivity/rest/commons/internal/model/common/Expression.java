package com.garletia.connectivity.rest.commons.internal.model.common;

import java.util.Map;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;

/**
 * An expression evaluated with the variables of the evaluation context as its bindings. A value
 * that is not of the form {@code #[...]} is a literal.
 */
public class Expression implements Evaluable {

  private final String value;

  public Expression(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public Object evaluate(EvaluationContext evaluationContext) {
    return evaluate(evaluationContext, null);
  }

  /** The value written as {@code outputType} (when not null), as a one-line script infers it from its input. */
  public Object evaluate(EvaluationContext evaluationContext, DataType outputType) {
    // Only a value starting with #[ after trimming goes to the expression language. Anything else,
    // null included, comes back as a literal TypedValue.
    if (value == null || !value.trim().startsWith("#[")) {
      return TypedValue.of(value);
    }
    // Relies on the expression language property being defined here or in a global context, as
    // ResolverUtil.createParentEvaluationContext does.
    ExpressionLanguage expressionLanguage =
        (ExpressionLanguage) evaluationContext.resolveProperty(EvaluationContext.PROPERTY_EXPRESSION_LANGUAGE);
    BindingContext.Builder builder = BindingContext.builder();
    // Every visible variable, global ones included, becomes a binding; plain values are wrapped so
    // the language always gets a TypedValue.
    for (Map.Entry<String, Object> variable : evaluationContext.getVariables().entrySet()) {
      Object v = variable.getValue();
      builder.addBinding(variable.getKey(), v instanceof TypedValue ? (TypedValue<?>) v : TypedValue.of(v));
    }
    return outputType == null ? expressionLanguage.evaluate(value, builder.build())
        : expressionLanguage.evaluate(value, outputType, builder.build());
  }

  @Override
  public String toString() {
    return value;
  }
}
