/*
 * Completes the shared HTTP resolver builder for value providers: build wraps the result data
 * expression and transform script gathered by the superclass into a
 * ValueProviderResolverDefinition, which evaluates like any other ResolverDefinition.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.valueprovider;

import com.garletia.connectivity.rest.commons.internal.model.builder.resolvers.HttpResolverDefinitionBuilder;
import com.garletia.connectivity.rest.commons.internal.model.valueprovider.ValueProviderResolverDefinition;

/**
 * Builds the definition of a value provider resolver.
 */
public class ValueProviderResolverDefinitionBuilder
    extends HttpResolverDefinitionBuilder<ValueProviderResolverDefinitionBuilder, ValueProviderResolverDefinition> {

  @Override
  public ValueProviderResolverDefinition build() {
    return new ValueProviderResolverDefinition(getResult(), getTransform());
  }
}
