/*
 * Expression builder for sample data resolvers, started with its own new
 * SampleDataResolverDefinitionBuilder; all building logic sits in the generic base class.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.sampledata;

import com.garletia.connectivity.rest.commons.internal.model.builder.resolvers.ResolverExpressionBuilder;

public class SampleDataResolverExpressionBuilder extends ResolverExpressionBuilder<SampleDataResolverDefinitionBuilder> {

  public SampleDataResolverExpressionBuilder() {
    super(new SampleDataResolverDefinitionBuilder());
  }
}
