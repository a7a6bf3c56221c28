package com.garletia.connectivity.rest.commons.internal.util;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.internal.model.common.EvaluationContext;
import com.garletia.connectivity.rest.commons.internal.model.common.SimpleEvaluationContext;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Helpers for resolvers (sample data, value providers).
 */
public final class ResolverUtil {

  private ResolverUtil() {}

  /**
   * The context every resolver evaluation starts from: the configuration, connection and
   * expression language as properties, on top of the given global context.
   */
  public static EvaluationContext createParentEvaluationContext(EvaluationContext globalEvaluationContext,
                                                                RestConfiguration configuration, RestConnection connection,
                                                                ExpressionLanguage expressionLanguage) {
    // Each call gives a new child context, so these properties shadow same-named ones in the
    // global context without changing it. Expression.evaluate reads the expression language back
    // from here.
    EvaluationContext context = new SimpleEvaluationContext(globalEvaluationContext);
    context.defineProperty(EvaluationContext.PROPERTY_CONFIGURATION, configuration);
    context.defineProperty(EvaluationContext.PROPERTY_CONNECTION, connection);
    context.defineProperty(EvaluationContext.PROPERTY_EXPRESSION_LANGUAGE, expressionLanguage);
    return context;
  }
}
