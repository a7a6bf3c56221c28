/*
 * Builds the transform script of a resolver: scriptExpression lets a configurer fill a fresh
 * ExpressionBuilder and stores what it builds, and build returns that expression.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.resolvers;

import com.garletia.connectivity.rest.commons.internal.model.builder.common.ExpressionBuilder;
import com.garletia.connectivity.rest.commons.internal.model.common.Expression;

import java.util.function.Consumer;

/**
 * Builds the script that transforms a resolver's result.
 */
public class TransformBuilder {

  private Expression script;

  /**
   * Each call replaces the script stored before; if it is never called, build returns null.
   */
  public TransformBuilder scriptExpression(Consumer<ExpressionBuilder> configurer) {
    ExpressionBuilder builder = new ExpressionBuilder();
    configurer.accept(builder);
    this.script = builder.build();
    return this;
  }

  public Expression build() {
    return script;
  }
}
