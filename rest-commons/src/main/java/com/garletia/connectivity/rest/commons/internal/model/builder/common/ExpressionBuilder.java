/*
 * Holds one expression string until build wraps it in an Expression.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.common;

import com.garletia.connectivity.rest.commons.internal.model.common.Expression;

/**
 * Builds an {@link Expression}.
 */
public class ExpressionBuilder {

  private String expression;

  public ExpressionBuilder expression(String expression) {
    this.expression = expression;
    return this;
  }

  public Expression build() {
    // A builder that was never given an expression fails at build.
    if (expression == null) {
      throw new IllegalStateException("No expression given");
    }
    return new Expression(expression);
  }
}
