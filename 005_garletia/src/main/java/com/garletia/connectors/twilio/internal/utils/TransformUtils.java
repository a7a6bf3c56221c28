/*
 * Runs an expression against a JSON payload and returns its result converted into an InputStream.
 */
package com.garletia.connectors.twilio.internal.utils;

import static org.mule.runtime.api.metadata.DataType.INPUT_STREAM;
import static org.mule.runtime.api.metadata.DataType.JSON_STRING;
import static org.mule.runtime.api.metadata.DataType.fromObject;

import java.io.InputStream;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.transformation.TransformationService;

public final class TransformUtils {

  private TransformUtils() {}

  public static InputStream transformPayload(String expression, InputStream payload,
                                             ExpressionLanguage expressionExecutor,
                                             TransformationService transformationService) {

    // The stream is bound under the name payload and typed as a JSON string, so the expression
    // reads it as JSON.
    BindingContext context = BindingContext.builder()
        .addBinding("payload", new TypedValue(payload, JSON_STRING)).build();

    Object expressionResult = expressionExecutor.evaluate(expression, context).getValue();

    // fromObject takes the source type from the result's runtime class, and INPUT_STREAM is
    // requested as the target type that the cast expects.
    return (InputStream) transformationService.transform(expressionResult, fromObject(expressionResult), INPUT_STREAM);
  }

}
