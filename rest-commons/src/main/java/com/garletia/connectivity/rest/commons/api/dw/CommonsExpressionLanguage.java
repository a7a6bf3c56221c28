/*
 * Wraps the host ExpressionLanguage so that scripts run against a CommonsBindingContext and return
 * a CommonsExpressionLanguageValue. evaluate leaves the output type to the script, while
 * evaluateJson asks for the result as a JSON string.
 */
package com.garletia.connectivity.rest.commons.api.dw;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;

/**
 * Runs transformation scripts through the host's expression language.
 */
public class CommonsExpressionLanguage {

  private final ExpressionLanguage expressionLanguage;

  public CommonsExpressionLanguage(ExpressionLanguage expressionLanguage) {
    this.expressionLanguage = expressionLanguage;
  }

  public CommonsExpressionLanguageValue evaluate(String script, CommonsBindingContext context) {
    // The runtime binding context is rebuilt from the commons context on every call.
    return new CommonsExpressionLanguageValue(expressionLanguage.evaluate(script, context.toBindingContext()));
  }

  public CommonsExpressionLanguageValue evaluateJson(String script, CommonsBindingContext context) {
    return new CommonsExpressionLanguageValue(expressionLanguage.evaluate(script, DataType.JSON_STRING,
                                                                          context.toBindingContext()));
  }
}
