/*
 * Builds one named request argument. The value is configured through a callback on an expression
 * builder, and the two are combined at build.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.dataexpressions;

import com.garletia.connectivity.rest.commons.internal.model.builder.common.ExpressionBuilder;
import com.garletia.connectivity.rest.commons.internal.model.dataexpressions.BindingArgument;

import java.util.function.Consumer;

/**
 * Builds a named argument of a request (header, query or URI parameter) from its value expression.
 */
public class BindingArgumentBuilder {

  private final String name;
  /**
   * One value builder per argument; each call to value configures the same instance.
   */
  private final ExpressionBuilder valueBuilder = new ExpressionBuilder();

  public BindingArgumentBuilder(String name) {
    this.name = name;
  }

  public BindingArgumentBuilder value(Consumer<ExpressionBuilder> valueConfigurer) {
    valueConfigurer.accept(valueBuilder);
    return this;
  }

  public BindingArgument build() {
    // Fails through the expression builder when the callback never set an expression.
    return new BindingArgument(name, valueBuilder.build());
  }
}
