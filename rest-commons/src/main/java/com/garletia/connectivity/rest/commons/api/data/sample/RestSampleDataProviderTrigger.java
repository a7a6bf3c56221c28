package com.garletia.connectivity.rest.commons.api.data.sample;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.FromCursorProviderInputStream;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import java.io.InputStream;
import java.util.Iterator;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * Base sample provider for REST triggers.
 */
public abstract class RestSampleDataProviderTrigger extends RestSampleDataProvider<InputStream,HttpResponseAttributes> {

  /**
   * This expression is evaluated against the response body and its parameters to select the
   * collection of trigger items.
   */
  protected final String itemsExpression;

  /**
   * Create the sample provider using the {@code itemsExpression} to extract each trigger payload item as a Cursor Provider
   *
   * @param itemsExpression the expression used to extract each trigger payload item as a Cursor Provider
   */
  protected RestSampleDataProviderTrigger(String itemsExpression) {
    this.itemsExpression = itemsExpression;
  }

  /**
   * Do the REST request using the parameter input values, and return the API response as a stream.
   *
   * @return the API response
   * @throws SampleDataException if an error occurs executing the API request
   */
  @Override
  public Result<InputStream,HttpResponseAttributes> getSample() throws SampleDataException {
    // The body is first read fully as a String and only afterwards split into items.
    org.mule.runtime.extension.api.runtime.operation.Result<String, HttpResponseAttributes> resultCall = getResult();
    TypedValue<String> payload = RestSdkUtils.toPayloadTypedValue(resultCall);
    TypedValue<CursorStreamProvider> item = getItem(payload);
    if (item == null) {
      throw new SampleDataException("No trigger items were found in the response",
                                    "NO_DATA_AVAILABLE");
    }
    // Only the first item becomes the sample output. Any remaining items are ignored.
    FromCursorProviderInputStream fromCursorProviderInputStream = FromCursorProviderInputStream.of(item.getValue());
    // Attributes are null when the response carries none.
    Result<InputStream,HttpResponseAttributes> responseResult = Result.<InputStream, HttpResponseAttributes>builder()
        .output(fromCursorProviderInputStream)
        .attributes(resultCall.getAttributes().orElse(null))
        .build();
    return responseResult;
  }

  /**
   * Extract the first trigger payload item as a Cursor Provider
   *
   * @param payload the payload response string
   * @return the trigger payload extracted as a Cursor Provider
   */
  private TypedValue<CursorStreamProvider> getItem(TypedValue<String> payload) {
    // Evaluated with both "payload" (the response string) and "parameter" bindings.
    TypedValue<?> result = expressionLanguage.evaluate(itemsExpression, buildContext(payload));
    // "default []" makes a null result split into zero items, so hasNext is false and null is
    // returned.
    Iterator<TypedValue<?>> splitResult = expressionLanguage.split("#[payload default []]", buildSplitContext(result));
    return splitResult.hasNext() ? RequestStreamingUtils.getCursorStreamProviderValueFromSplitResult(splitResult.next()) : null;
  }

  /**
   * Create the expression language binding context based on the available parameters and payload
   *
   * @param payload the typed-value payload
   * @return the binding context with the available expression language parameters
   */
  @Override
  protected BindingContext buildContext(TypedValue<?> payload) {
    BindingContext.Builder builder = BindingContext.builder()
        .addBinding("payload", payload)
        .addBinding("parameter", TypedValue.of(getParameterValues()));
    return builder.build();
  }

  /**
   * Create the binding context containing the payload to be split in items
   *
   * @param payload the response payload to be split in items
   * @return the binding context for the split expressions
   */
  private BindingContext buildSplitContext(TypedValue<?> payload) {
    // Binds the evaluated items as "payload" for the fixed split expression.
    return BindingContext.builder().addBinding("payload", payload).build();
  }

}
