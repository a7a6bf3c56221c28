/*
 * Evaluates a resolver in two steps: the result data expression runs against the caller's context,
 * then the optional transform script runs in a child context whose payload is that output. A
 * Result output is rebound with its media type, and its attributes are bound as well. Without a
 * transform the raw output is returned, and a null result gives a null payload.
 */
package com.garletia.connectivity.rest.commons.internal.model.resolvers;

import com.garletia.connectivity.rest.commons.internal.model.common.Evaluable;
import com.garletia.connectivity.rest.commons.internal.model.common.EvaluationContext;
import com.garletia.connectivity.rest.commons.internal.model.common.Expression;
import com.garletia.connectivity.rest.commons.internal.model.common.SimpleEvaluationContext;
import com.garletia.connectivity.rest.commons.internal.model.dataexpressions.DataExpression;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.operation.Result;

/**
 * What a resolver does: a data expression giving a result (usually a request) and an optional
 * script that transforms it, with the result bound as payload and attributes.
 */
public abstract class ResolverDefinition implements Evaluable {

  private final DataExpression result;
  private final Expression transform;

  protected ResolverDefinition(DataExpression result, Expression transform) {
    this.result = result;
    this.transform = transform;
  }

  public DataExpression getResult() {
    return result;
  }

  public Expression getTransform() {
    return transform;
  }

  @Override
  public Object evaluate(EvaluationContext evaluationContext) {
    Object output = result == null ? null : result.evaluate(evaluationContext);
    if (transform == null) {
      return output;
    }
    // A child context, so payload and attributes exist only for the transform, while every other
    // name still resolves through the caller's context.
    EvaluationContext transformContext = new SimpleEvaluationContext(evaluationContext);
    DataType outputType = null;
    if (output instanceof Result) {
      Result<?, ?> r = (Result<?, ?>) output;
      // A Result with no media type is treated as JSON: the script reads the payload as JSON and
      // its output is written as JSON text.
      MediaType mediaType = r.getMediaType().orElse(MediaType.APPLICATION_JSON);
      // A TypedValue output is unwrapped, so the payload is rebound with the value's own Java
      // class (Object for null) and the chosen media type.
      Object value = r.getOutput() instanceof TypedValue ? ((TypedValue<?>) r.getOutput()).getValue() : r.getOutput();
      transformContext.define("payload", new TypedValue<>(value, DataType.builder().type(value == null ? Object.class
          : value.getClass()).mediaType(mediaType).build()));
      transformContext.define("attributes", TypedValue.of(r.getAttributes().orElse(null)));
      outputType = DataType.builder().type(String.class).mediaType(mediaType).build();
    } else {
      transformContext.define("payload", output);
    }
    return transform.evaluate(transformContext, outputType);
  }
}
