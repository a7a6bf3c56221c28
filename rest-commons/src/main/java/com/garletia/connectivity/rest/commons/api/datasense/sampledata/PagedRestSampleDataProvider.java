/*
 * Turns the output of a sample data resolver into at most five JSON-typed string values.
 * transformOutputToResult first normalises the output into a TypedValue. It then splits that value
 * into elements using the inherited expression language, converts them to a list and truncates it.
 */
package com.garletia.connectivity.rest.commons.api.datasense.sampledata;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectivity.rest.commons.internal.util.SplitPayloadUtils;

import java.util.Iterator;
import java.util.List;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * A sample data provider for operations with paged results.
 * Uses {@link SplitPayloadUtils#split} to return the first five results.
 */
public abstract class PagedRestSampleDataProvider extends BaseRestSampleDataProvider<List<TypedValue<String>>, Void> {

  /**
   * Upper bound on the number of sample elements returned.
   */
  public static final int MAX_RESULTS = 5;

  @Override
  protected Result<List<TypedValue<String>>, Void> transformOutputToResult(Object output) {
    TypedValue<?> payload = toTypedValue(output);
    Iterator<TypedValue<?>> split = SplitPayloadUtils.split(expressionLanguage, payload);
    List<TypedValue<String>> typedValues =
        RestSdkUtils.toList(split, payload.getDataType().getMediaType(), MediaType.APPLICATION_JSON);
    // This is a subList view of the converted list; 12 elements keep the first 5, 3 keep all 3,
    // and an empty list stays empty.
    typedValues = typedValues.subList(0, Math.min(typedValues.size(), MAX_RESULTS));
    return Result.<List<TypedValue<String>>, Void>builder().output(typedValues).build();
  }

  private TypedValue<?> toTypedValue(Object output) {
    // A null output fails both instanceof checks and reaches the else branch, where getClass
    // throws NullPointerException.
    if (output instanceof TypedValue) {
      return (TypedValue<?>) output;
    } else if (output instanceof org.mule.runtime.extension.api.runtime.operation.Result) {
      // This is the runtime extension Result, not the sdk Result this class returns; its payload
      // is unwrapped into a TypedValue.
      org.mule.runtime.extension.api.runtime.operation.Result<?, ?> outputResult =
          (org.mule.runtime.extension.api.runtime.operation.Result<?, ?>) output;
      return RestSdkUtils.toPayloadTypedValue(outputResult);
    } else {
      throw new IllegalArgumentException(
          String.format("Could not transform %s to TypedValue", output.getClass().getName()));
    }
  }

}
