/*
 * Builds sample output for a plain request from two JSON texts the user supplies. The example body
 * is parsed with the configuration's ObjectMapper and written back as a compact JSON byte stream
 * with a JSON media type. The optional example headers must be a flat JSON object, and each field
 * becomes an entry in a MultiMap wrapped in CitizenHttpResponseAttributes. Both texts pass through
 * readJsonExampleData, so both are JSON-unescaped before parsing. A root array or any nested
 * object or array among the headers is rejected with a SampleDataException.
 */
package com.garletia.connectors.http.citizen.internal.request.operation.sampledata;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.garletia.connectors.http.citizen.api.CitizenHttpResponseAttributes;
import com.garletia.connectors.http.citizen.internal.request.config.CitizenHttpConfiguration;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Iterator;

import org.apache.commons.lang3.StringEscapeUtils;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

public class HttpRequestSampleDataProvider implements SampleDataProvider<InputStream, CitizenHttpResponseAttributes> {

  public static final String METADATA_RESOLUTION_FAILED = "Failed to get sample data.";

  /**
   * Supplies the ObjectMapper used for every parse, so it must be injected before getSample runs.
   */
  @Config
  private CitizenHttpConfiguration config;

  @Parameter
  private String exampleResponse;

  @Parameter
  @Optional
  private String exampleResponseHeaders;

  @Override
  public String getId() {
    return this.getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, CitizenHttpResponseAttributes> getSample() throws SampleDataException {
    try {
      final MultiMap<String, String> headersMultiMap = new MultiMap<>();
      // When no headers are given, the attributes carry an empty map.
      if (exampleResponseHeaders != null) {
        final JsonNode responseHeadersNode = readJsonExampleData(exampleResponseHeaders);
        // An object with no fields adds nothing and is not treated as an error.
        if (!responseHeadersNode.isEmpty() && !responseHeadersNode.isNull()) {
          if (responseHeadersNode.isArray()) {
            throw new SampleDataException(METADATA_RESOLUTION_FAILED,
                "Defining an array in the root of the response headers is not supported.");
          }

          Iterator<String> it = responseHeadersNode.fieldNames();
          while (it.hasNext()) {
            String fieldName = it.next();
            JsonNode field = responseHeadersNode.get(fieldName);
            // Only scalar values are accepted; asText turns them into header strings, so
            // {"X-Count": 5} gives the value "5" and true gives "true".
            if (!field.isTextual() && !field.isNumber() && !field.isBoolean()) {
              throw new SampleDataException(METADATA_RESOLUTION_FAILED,
                  "Nested objects and arrays are not supported while defining the response headers.");
            }
            headersMultiMap.put(fieldName, field.asText());
          }
        }
      }

      // The body is parsed and then serialised again, so invalid body JSON fails here and valid
      // JSON is emitted in compact form.
      return Result.<InputStream, CitizenHttpResponseAttributes>builder()
          .output(new ByteArrayInputStream(readJsonExampleData(exampleResponse).toString().getBytes()))
          .mediaType(MediaType.JSON)
          .attributes(new CitizenHttpResponseAttributes(headersMultiMap))
          .build();
    } catch (JsonProcessingException e) {
      // Parse failures of both the headers and the body reach this handler.
      throw new SampleDataException(METADATA_RESOLUTION_FAILED, "Invalid example response headers provided.", e);
    }
  }

  /**
   * Unescaping first lets escaped input such as {\"a\":1} parse as an object.
   */
  private JsonNode readJsonExampleData(String exampleData) throws JsonProcessingException {
    return config.getObjectMapper().readTree(StringEscapeUtils.unescapeJson(exampleData));
  }
}
