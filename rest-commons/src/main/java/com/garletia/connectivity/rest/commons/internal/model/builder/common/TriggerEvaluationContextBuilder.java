/*
 * Collects named parameter values, then builds a context linked to its global parent that exposes
 * them under "parameters" and defines "watermark" with no value.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.common;

import com.garletia.connectivity.rest.commons.internal.model.common.EvaluationContext;
import com.garletia.connectivity.rest.commons.internal.model.common.SimpleEvaluationContext;

import java.util.HashMap;
import java.util.Map;

public class TriggerEvaluationContextBuilder extends EvaluationContextBuilder {

  private static final String KEY_PARAMETERS = "parameters";
  private static final String KEY_WATERMARK = "watermark";

  private final Map<String, Object> parameters = new HashMap<>();

  public TriggerEvaluationContextBuilder(EvaluationContext globalEvaluationContext) {
    super(globalEvaluationContext);
  }

  /**
   * Returns this so that calls can be chained before build.
   */
  public TriggerEvaluationContextBuilder parameter(String name, Object value) {
    setKeyValue(name, value, parameters);
    return this;
  }

  @Override
  public EvaluationContext build() {
    EvaluationContext evaluationContext = new SimpleEvaluationContext(buildGlobalEvaluationContext().orElse(null));
    evaluationContext.define(KEY_PARAMETERS, parameters);
    // Watermark is always defined, and always as null, whatever parameters were set.
    evaluationContext.define(KEY_WATERMARK, null);
    return evaluationContext;
  }
}
