/*
 * A ResolverDefinition for value providers that adds nothing of its own: it passes the result data
 * expression and the optional transform to the superclass, which does all the evaluation.
 */
package com.garletia.connectivity.rest.commons.internal.model.valueprovider;

import com.garletia.connectivity.rest.commons.internal.model.common.Expression;
import com.garletia.connectivity.rest.commons.internal.model.dataexpressions.DataExpression;
import com.garletia.connectivity.rest.commons.internal.model.resolvers.ResolverDefinition;

/**
 * The definition of a value provider resolver.
 */
public class ValueProviderResolverDefinition extends ResolverDefinition {

  public ValueProviderResolverDefinition(DataExpression result, Expression transform) {
    super(result, transform);
  }
}
