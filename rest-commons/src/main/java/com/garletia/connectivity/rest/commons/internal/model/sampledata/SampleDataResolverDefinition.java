/*
 * A ResolverDefinition for sample data that adds nothing of its own: it passes the result data
 * expression and the optional transform to the superclass, which does all the evaluation.
 */
package com.garletia.connectivity.rest.commons.internal.model.sampledata;

import com.garletia.connectivity.rest.commons.internal.model.common.Expression;
import com.garletia.connectivity.rest.commons.internal.model.dataexpressions.DataExpression;
import com.garletia.connectivity.rest.commons.internal.model.resolvers.ResolverDefinition;

/**
 * The definition of a sample data resolver.
 */
public class SampleDataResolverDefinition extends ResolverDefinition {

  public SampleDataResolverDefinition(DataExpression result, Expression transform) {
    super(result, transform);
  }
}
