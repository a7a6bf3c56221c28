/*
 * Polls the charges list for charges created at or after the watermark, or the configured created
 * time on the first poll. It requests pages of 100 and relies on the base class for paging, for
 * each item's created value as its watermark and for its id as its identity. The requests are
 * bodiless GETs, and the only parameter exposed to expressions is created.
 */
package com.garletia.connectors.stripe.internal.source;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.HttpConstants;

public class OnNewChargeTrigger extends AbstractPoolingSource {

  private static final String PATH_TEMPLATE = "/v1/charges";
  private static final String ITEMS_EXPRESSION = "#[payload.data]";
  private static final String WATERMARK_EXPRESSION = "#[item.created]";
  private static final String IDENTITY_EXPRESSION = "#[item.id]";
  /**
   * Null, so no request body is evaluated or sent.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  public OnNewChargeTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
  }

  @Override
  protected DataType getWatermarkDataType() {
    // The watermark is kept as the text of the item's created value and sent back unchanged as
    // created[gte].
    return DataType.fromType(String.class);
  }

  @Override
  protected String getPathTemplate() {
    return PATH_TEMPLATE;
  }

  @Override
  protected RestRequestBuilder getRequestBuilder(String path) {
    // Needs the connection opened in doStart in order to read the base URI.
    return new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET);
  }

  @Override
  protected RequestParameterBinding getParameterBinding() {
    RequestParameterBinding parameterBinding = new RequestParameterBinding();
    parameterBinding.addQueryParamBinding("created[gte]", "#[if (watermark == null) parameters.created else watermark]");
    // A literal, not an expression, so it is sent as it is and is not checked at start.
    parameterBinding.addQueryParamBinding("limit", "100");

    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    // This is the only value the bindings can reach as "parameters.created". Before doStart fills
    // in a default, it may be bound as null.
    parameterValues.put("created", RestSdkUtils.getTypedValueOrNull(created));
    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }
}
