/*
 * Declaration builder for sample data resolvers: it takes the resolver's name and pairs it with a
 * new SampleDataResolverDefinitionBuilder, leaving the rest to the generic base class.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.sampledata;

import com.garletia.connectivity.rest.commons.internal.model.builder.resolvers.ResolverDeclarationBuilder;
import com.garletia.connectivity.rest.commons.internal.model.sampledata.SampleDataResolverDefinition;

public class SampleDataResolverDeclarationBuilder
    extends
    ResolverDeclarationBuilder<SampleDataResolverDefinitionBuilder, SampleDataResolverDefinition> {

  public SampleDataResolverDeclarationBuilder(String name) {
    super(name, new SampleDataResolverDefinitionBuilder());
  }
}
