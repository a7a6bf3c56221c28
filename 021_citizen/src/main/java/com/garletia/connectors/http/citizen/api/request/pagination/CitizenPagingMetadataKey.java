package com.garletia.connectors.http.citizen.api.request.pagination;

import com.garletia.connectors.http.citizen.internal.request.metadata.provider.ArrayPathValueProvider;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyPart;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.values.OfValues;

/**
 * Metadata key built from four user-entered parts, ordered 1 to 4; none is provided by a key
 * resolver and none accepts expressions, so each part is a fixed value at design time.
 */
public class CitizenPagingMetadataKey {

  /**
   * Example request that retrieves pages of data from the API endpoint.
   */
  @Parameter
  @Optional(defaultValue = "{}")
  @MetadataKeyPart(order = 1, providedByKeyResolver = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @DisplayName("Example Request")
  private String exampleRequest;

  /**
   * Example response received from the API endpoint.
   */
  @Parameter
  @Optional(defaultValue = "{}")
  @MetadataKeyPart(order = 2, providedByKeyResolver = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @DisplayName("Example Response")
  private String exampleResponse;

  /**
   * Example response headers received from the API endpoint.
   */
  @Parameter
  @Optional(defaultValue = "{}")
  @MetadataKeyPart(order = 3, providedByKeyResolver = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @DisplayName("Example Response Headers")
  private String exampleResponseHeaders;

  /**
   * Path to the location where values used for pagination will be found: The path value must point to an array of objects.
   */
  @Parameter
  @Optional(defaultValue = "")
  @MetadataKeyPart(order = 4, providedByKeyResolver = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @DisplayName("Array Path")
  @OfValues(ArrayPathValueProvider.class)
  private String arrayPath;

  /**
   * Defaults to "{}" when not set, so an unset example is an empty JSON object rather than null.
   */
  public String getExampleRequest() {
    return exampleRequest;
  }

  public String getExampleResponse() {
    return exampleResponse;
  }

  public String getExampleResponseHeaders() {
    return exampleResponseHeaders;
  }

  /**
   * Defaults to an empty string when not set; values offered in the editor come from
   * ArrayPathValueProvider.
   */
  public String getArrayPath() {
    return arrayPath;
  }

}
