/*
 * Base for builders that make an evaluation context layered over an optional global one.
 * Subclasses build the context, read the global context through buildGlobalEvaluationContext, and
 * fill their bindings through setKeyValue.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.common;

import com.garletia.connectivity.rest.commons.internal.model.common.EvaluationContext;

import java.util.Map;
import java.util.Optional;

/**
 * Builds an evaluation context on top of a global one.
 */
public abstract class EvaluationContextBuilder {

  private final EvaluationContext globalEvaluationContext;

  protected EvaluationContextBuilder(EvaluationContext globalEvaluationContext) {
    this.globalEvaluationContext = globalEvaluationContext;
  }

  public abstract EvaluationContext build();

  /**
   * Empty when the builder was made with a null global context.
   */
  protected Optional<EvaluationContext> buildGlobalEvaluationContext() {
    return Optional.ofNullable(globalEvaluationContext);
  }

  /**
   * Rejects a second value for the same key, so defining a name twice fails at build time.
   */
  protected void setKeyValue(String key, Object value, Map<String, Object> map) {
    if (map.containsKey(key)) {
      throw new IllegalArgumentException("'" + key + "' is already defined");
    }
    map.put(key, value);
  }
}
