/*
 * Wraps a resolver definition builder, lets callbacks configure it, and returns the built
 * definition directly as the evaluable expression.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.resolvers;

import com.garletia.connectivity.rest.commons.internal.model.common.Evaluable;

import java.util.function.Consumer;

/**
 * Builds a resolver expression from its definition; evaluating it runs the definition.
 */
public class ResolverExpressionBuilder<B extends ResolverDefinitionBuilder<?>> {

  private final B definitionBuilder;

  public ResolverExpressionBuilder(B definitionBuilder) {
    this.definitionBuilder = definitionBuilder;
  }

  public ResolverExpressionBuilder<B> definition(Consumer<B> configurer) {
    // Every call configures the same builder, so settings from earlier calls remain.
    configurer.accept(definitionBuilder);
    return this;
  }

  public Evaluable build() {
    // Returns the definition itself, with nothing added around it.
    return definitionBuilder.build();
  }
}
