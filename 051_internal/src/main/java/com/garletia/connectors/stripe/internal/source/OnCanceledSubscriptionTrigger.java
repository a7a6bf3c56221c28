/*
 * Polls the subscriptions listing endpoint with GET and emits each subscription whose status
 * matches the configured filter, which is canceled by default. The base class gets expressions
 * that pull items from payload.data, read each item's created value as the watermark and identify
 * each item by item.id. getParameterValues supplies the user-set created and status values under
 * keys that the query bindings in getParameterBinding read as parameters.created and
 * parameters.status, so those names must stay in step.
 */
package com.garletia.connectors.stripe.internal.source;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.api.source.RestPollingSource;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpConstants;

public class OnCanceledSubscriptionTrigger extends RestPollingSource {

  private static final String PATH_TEMPLATE = "/v1/subscriptions";

  private static final String ITEMS_EXPRESSION = "#[payload.data]";

  private static final String WATERMARK_EXPRESSION = "#[item.created]";

  private static final String IDENTITY_EXPRESSION = "#[item.id]";

  /**
   * Null because the GET request carries no body.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * Timestamp value as lower bound for canceled subscription
   */
  @Parameter
  @DisplayName("Created")
  @Summary("Timestamp value as lower bound for canceled subscription")
  @Optional
  private Integer created;

  /**
   * The status of the subscriptions to retrieve
   */
  @Parameter
  @DisplayName("Status")
  @Summary("The status of the subscriptions to retrieve")
  @Optional(defaultValue = "canceled")
  private String status;

  public OnCanceledSubscriptionTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
  }

  @Override
  protected DataType getWatermarkDataType() {
    return DataType.fromType(String.class);
  }

  @Override
  protected String getPathTemplate() {
    return PATH_TEMPLATE;
  }

  @Override
  protected RestRequestBuilder getRequestBuilder(String path) {
    return new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET);
  }

  @Override
  protected RequestParameterBinding getParameterBinding() {
    RequestParameterBinding parameterBinding = new RequestParameterBinding();
    // Before any watermark exists, the configured created value is the lower bound; after that,
    // the last watermark replaces it. The bound is strict: with a watermark of 500, only
    // subscriptions created at 501 or later come back.
    parameterBinding.addQueryParamBinding("created[gt]", "#[if (watermark == null) parameters.created else watermark]");
    // Status is sent on every poll; with no user value it takes the parameter default, canceled.
    parameterBinding.addQueryParamBinding("status", "#[parameters.status]");
    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    parameterValues.put("created", getTypedValueOrNull(created));
    parameterValues.put("status", getTypedValueOrNull(status));
    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }
}
