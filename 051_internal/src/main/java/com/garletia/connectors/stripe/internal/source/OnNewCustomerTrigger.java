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

/**
 * Polls the customers list over GET and emits each entry of data. Each entry is identified by
 * item.id and ordered by item.created.
 */
public class OnNewCustomerTrigger extends RestPollingSource {

  private static final String PATH_TEMPLATE = "/v1/customers";

  private static final String ITEMS_EXPRESSION = "#[payload.data]";

  private static final String WATERMARK_EXPRESSION = "#[item.created]";

  private static final String IDENTITY_EXPRESSION = "#[item.id]";

  /**
   * Left null because the GET request carries no body.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * Timestamp value as lower bound for new customers
   */
  @Parameter
  @DisplayName("Created")
  @Summary("Timestamp value as lower bound for new customers")
  @Optional
  private Integer created;

  public OnNewCustomerTrigger() {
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
    // The first poll has no watermark and uses the configured created value. After that, the last
    // seen item.created is the lower bound. The bound is inclusive: a watermark of 500 fetches
    // items created at or after 500, and items already seen are skipped by item.id.
    parameterBinding.addQueryParamBinding("created[gte]", "#[if (watermark == null) parameters.created else watermark]");
    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    // This key must match parameters.created in the query binding above.
    parameterValues.put("created", getTypedValueOrNull(created));
    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }
}
