/*
 * Pairs a resolver name with a definition builder. definition runs callbacks on that builder, and
 * build builds it and wraps the result with the name.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.resolvers;

import com.garletia.connectivity.rest.commons.internal.model.resolvers.ResolverDeclaration;
import com.garletia.connectivity.rest.commons.internal.model.resolvers.ResolverDefinition;

import java.util.function.Consumer;

/**
 * Builds a named resolver declaration from its definition.
 */
public class ResolverDeclarationBuilder<B extends ResolverDefinitionBuilder<T>, T extends ResolverDefinition> {

  private final String name;
  private final B definitionBuilder;

  public ResolverDeclarationBuilder(String name, B definitionBuilder) {
    this.name = name;
    this.definitionBuilder = definitionBuilder;
  }

  public ResolverDeclarationBuilder<B, T> definition(Consumer<B> configurer) {
    // Callbacks all act on the same definition builder, so repeated calls add to or overwrite its
    // settings.
    configurer.accept(definitionBuilder);
    return this;
  }

  public ResolverDeclaration build() {
    // The definition is built here, so its own checks fail at this point.
    return new ResolverDeclaration(name, definitionBuilder.build());
  }
}
