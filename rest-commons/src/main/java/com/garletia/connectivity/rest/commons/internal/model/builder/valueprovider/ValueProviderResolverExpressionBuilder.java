/*
 * Expression builder for value provider resolvers, started with its own new
 * ValueProviderResolverDefinitionBuilder and otherwise left to the base class.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.valueprovider;

import com.garletia.connectivity.rest.commons.internal.model.builder.resolvers.ResolverExpressionBuilder;

public class ValueProviderResolverExpressionBuilder
    extends
    ResolverExpressionBuilder<ValueProviderResolverDefinitionBuilder> {

  public ValueProviderResolverExpressionBuilder() {
    super(new ValueProviderResolverDefinitionBuilder());
  }
}
