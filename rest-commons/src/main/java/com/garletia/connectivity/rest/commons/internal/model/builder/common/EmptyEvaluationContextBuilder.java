/*
 * Builds an evaluation context that holds no variables of its own and only links to the global
 * context the parent builder produces, with null standing for no global context.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.common;

import com.garletia.connectivity.rest.commons.internal.model.common.EvaluationContext;
import com.garletia.connectivity.rest.commons.internal.model.common.SimpleEvaluationContext;

public class EmptyEvaluationContextBuilder extends EvaluationContextBuilder {

  public EmptyEvaluationContextBuilder(EvaluationContext globalEvaluationContext) {
    super(globalEvaluationContext);
  }

  @Override
  public EvaluationContext build() {
    return new SimpleEvaluationContext(buildGlobalEvaluationContext().orElse(null));
  }
}
