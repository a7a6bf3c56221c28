/*
 * Declaration builder for value provider resolvers: the given name is paired with a new
 * ValueProviderResolverDefinitionBuilder, and the generic base class does the rest.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.valueprovider;

import com.garletia.connectivity.rest.commons.internal.model.builder.resolvers.ResolverDeclarationBuilder;
import com.garletia.connectivity.rest.commons.internal.model.valueprovider.ValueProviderResolverDefinition;

public class ValueProviderResolverDeclarationBuilder
    extends
    ResolverDeclarationBuilder<ValueProviderResolverDefinitionBuilder, ValueProviderResolverDefinition> {

  public ValueProviderResolverDeclarationBuilder(String name) {
    super(name, new ValueProviderResolverDefinitionBuilder());
  }
}
