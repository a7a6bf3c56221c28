package com.garletia.connectivity.gmailconnectormule4.rest.commons.internal.model.common;

/**
 * Anything whose value is computed against an evaluation context.
 */
public interface Evaluable {

  Object evaluate(EvaluationContext evaluationContext);
}
