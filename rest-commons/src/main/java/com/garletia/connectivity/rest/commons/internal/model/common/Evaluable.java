/*
 * Anything that computes a value from an evaluation context.
 */
package com.garletia.connectivity.rest.commons.internal.model.common;

public interface Evaluable {

  Object evaluate(EvaluationContext evaluationContext);
}
