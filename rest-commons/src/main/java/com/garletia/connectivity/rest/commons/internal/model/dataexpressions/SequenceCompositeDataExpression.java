/*
 * Runs a chain of data expressions in list order against one shared evaluation context, so each
 * step can read what the steps before it produced. After each step its result is defined as
 * payload, and also as attributes when it is a Result. A named step additionally stores a map of
 * the same values under its name. evaluate returns the last step's result, or null for an empty
 * list.
 */
package com.garletia.connectivity.rest.commons.internal.model.dataexpressions;

import com.garletia.connectivity.rest.commons.internal.model.common.EvaluationContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.operation.Result;

public class SequenceCompositeDataExpression implements DataExpression {

  public static class Step {

    private final String name;
    private final DataExpression dataExpression;

    public Step(String name, DataExpression dataExpression) {
      this.name = name;
      this.dataExpression = dataExpression;
    }

    /**
     * An unnamed step's result reaches later steps only through payload, which the next step
     * overwrites.
     */
    public Step(DataExpression dataExpression) {
      this(null, dataExpression);
    }

    public Optional<String> getName() {
      return Optional.ofNullable(name);
    }

    public DataExpression getDataExpression() {
      return dataExpression;
    }
  }

  private final List<Step> steps = new ArrayList<>();

  /**
   * The steps are copied into this object's own list, so later changes to the caller's list do not
   * change the sequence.
   */
  public SequenceCompositeDataExpression(List<Step> steps) {
    this.steps.addAll(steps);
  }

  @Override
  public Object evaluate(EvaluationContext evaluationContext) {
    Object result = null;
    for (Step step : steps) {
      result = step.getDataExpression().evaluate(evaluationContext);
      // Payload is defined before the step's name, so a step named "payload" or "attributes" ends
      // with its map replacing the value just defined there.
      defineResultForNextEvaluationContext(evaluationContext, result);
      defineStepForNextEvaluationContext(evaluationContext, step, result);
    }
    return result;
  }

  private void defineStepForNextEvaluationContext(EvaluationContext evaluationContext, Step step, Object result) {
    if (step.getName().isPresent()) {
      Map<String, Object> stepResult = new HashMap<>();
      if (result instanceof Result) {
        Result<?, ?> resultResult = (Result<?, ?>) result;
        stepResult.put("payload", new TypedValue<>(resultResult.getOutput(),
                                                   DataType.builder().mediaType(resultResult.getMediaType()
                                                       .orElse(MediaType.ANY)).build()));
        // Attributes are wrapped as the unwrapped value, not as the Optional that getAttributes
        // returns.
        stepResult.put("attributes", new TypedValue<>(resultResult.getAttributes().orElse(null),
                                                      DataType.builder()
                                                          .mediaType(resultResult.getAttributesMediaType()
                                                              .orElse(MediaType.ANY)).build()));
      } else {
        // A plain result goes into the map as it is, with no TypedValue wrapper and no attributes
        // entry.
        stepResult.put("payload", result);
      }
      evaluationContext.define(step.getName().get(), TypedValue.of(stepResult));
    }
  }

  private void defineResultForNextEvaluationContext(EvaluationContext evaluationContext, Object result) {
    if (result instanceof Result) {
      Result<?, ?> resultResult = (Result<?, ?>) result;
      evaluationContext.define("payload", new TypedValue<>(resultResult.getOutput(),
                                                           DataType.builder()
                                                               .mediaType(resultResult.getMediaType().orElse(MediaType.ANY))
                                                               .build()));
      evaluationContext.define("attributes", new TypedValue<>(resultResult.getAttributes().orElse(null),
                                                              DataType.builder()
                                                                  .mediaType(resultResult.getAttributesMediaType()
                                                                      .orElse(MediaType.ANY)).build()));
    } else {
      // Only payload is defined for a non-Result value; attributes is not touched, so whatever an
      // earlier step left there stays visible.
      evaluationContext.define("payload", result);
    }
  }
}
