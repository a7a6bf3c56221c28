/*
 * Completes the shared HTTP resolver builder for sample data: build wraps the result data
 * expression and transform script gathered by the superclass into a SampleDataResolverDefinition,
 * which evaluates like any other ResolverDefinition.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.sampledata;

import com.garletia.connectivity.rest.commons.internal.model.builder.resolvers.HttpResolverDefinitionBuilder;
import com.garletia.connectivity.rest.commons.internal.model.sampledata.SampleDataResolverDefinition;

/**
 * Builds the definition of a sample data resolver.
 */
public class SampleDataResolverDefinitionBuilder
    extends HttpResolverDefinitionBuilder<SampleDataResolverDefinitionBuilder, SampleDataResolverDefinition> {

  @Override
  public SampleDataResolverDefinition build() {
    return new SampleDataResolverDefinition(getResult(), getTransform());
  }
}
