/*
 * Builds sample output for a paginated request by splitting the configured example response into a
 * list of JSON string items. The example is JSON-unescaped, bound as "payload", and checked by the
 * expression language for emptiness and then for being an array. A top-level array is split
 * directly. Otherwise the arrayPath is turned into an expression by
 * CitizenRequestUtils.constructDwExpression, and CitizenRequestUtils.extractPayload splits what it
 * selects. Any failure on the way becomes a SampleDataException.
 */
package com.garletia.connectors.http.citizen.internal.request.operation.sampledata;

import com.garletia.connectors.http.citizen.internal.request.util.CitizenRequestUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringEscapeUtils;
import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

public class HttpPaginatedRequestSampleDataProvider implements SampleDataProvider<List<TypedValue<String>>, Void> {

  private static final String METADATA_RESOLUTION_FAILED = "Failed to get sample data.";

  @Parameter
  private String exampleResponse;

  @Parameter
  private String arrayPath;

  @Inject
  private ExpressionLanguage expressionLanguage;

  @Override
  public String getId() {
    return this.getClass().getSimpleName();
  }

  @Override
  public Result<List<TypedValue<String>>, Void> getSample() throws SampleDataException {

    // Unescaping lets escaped example text such as {\"a\":1} become real JSON, and the JSON data
    // type makes expressions parse it as a structure rather than as plain text.
    TypedValue<String> exampleResponseTypedValue =
        new TypedValue<>(StringEscapeUtils.unescapeJson(exampleResponse), DataType.JSON_STRING);
    BindingContext bindingContext = BindingContext.builder().addBinding("payload", exampleResponseTypedValue).build();

    try {
      List<TypedValue<String>> typedValues = new ArrayList<>();
      // The check is requested as STRING, so the result is the text "true" or "false", read with
      // Boolean.parseBoolean; any other text counts as false.
      boolean isPayloadEmpty = Boolean.parseBoolean((String) CitizenRequestUtils
          .evaluate("isEmpty(payload)", DataType.STRING, expressionLanguage, bindingContext).getValue());
      if (isPayloadEmpty) {
        // An empty example yields one empty-string item rather than an empty list.
        typedValues.add(TypedValue.of(""));
      } else {
        boolean isArray = Boolean.parseBoolean((String) CitizenRequestUtils
            .evaluate("payload is Array", DataType.STRING, expressionLanguage, bindingContext).getValue());
        if (isArray) {
          // A null path makes constructDwExpression return "#[payload]", so the whole array is
          // split.
          typedValues =
              CitizenRequestUtils.extractPayload(exampleResponseTypedValue, expressionLanguage,
                                                 CitizenRequestUtils.constructDwExpression("payload", null), bindingContext);

        } else {
          // For example, an arrayPath of "items" becomes "#[payload.items]", while a blank
          // arrayPath also falls back to "#[payload]".
          typedValues =
              CitizenRequestUtils.extractPayload(exampleResponseTypedValue, expressionLanguage,
                                                 CitizenRequestUtils.constructDwExpression("payload", arrayPath), bindingContext);
        }
      }
      return Result.<List<TypedValue<String>>, Void>builder().output(typedValues).build();
    } catch (Exception e) {
      throw new SampleDataException(METADATA_RESOLUTION_FAILED, "Invalid example response or invalid payload expression specified.");
    }

  }
}
