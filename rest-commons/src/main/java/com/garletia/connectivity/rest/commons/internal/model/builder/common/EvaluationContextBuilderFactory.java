package com.garletia.connectivity.rest.commons.internal.model.builder.common;

import com.garletia.connectivity.rest.commons.internal.model.common.EvaluationContext;

/**
 * Gives the evaluation context builders of a resolver, all on top of one parent context.
 */
public class EvaluationContextBuilderFactory {

  private final EvaluationContext parentEvaluationContext;

  public EvaluationContextBuilderFactory(EvaluationContext parentEvaluationContext) {
    this.parentEvaluationContext = parentEvaluationContext;
  }

  /**
   * Each call gives a new builder over the same parent context passed to the constructor.
   */
  public EmptyEvaluationContextBuilder emptyContextBuilder() {
    return new EmptyEvaluationContextBuilder(parentEvaluationContext);
  }
}
