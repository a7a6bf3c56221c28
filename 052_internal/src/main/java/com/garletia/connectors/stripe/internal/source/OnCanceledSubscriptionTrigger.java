/*
 * Polls the subscriptions list for a chosen status, canceled by default, created at or after the
 * watermark or the configured created time. It relies on the base class for paging, with each
 * item's created value as its watermark and its id as its identity. It overrides the query
 * bindings to send only created[gte] and status, so no page size is sent and the cursor reaches
 * requests only through the base request builder.
 */
package com.garletia.connectors.stripe.internal.source;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpConstants;

public class OnCanceledSubscriptionTrigger extends AbstractPoolingSource {

  private static final String PATH_TEMPLATE = "/v1/subscriptions";
  private static final String ITEMS_EXPRESSION = "#[payload.data]";
  private static final String WATERMARK_EXPRESSION = "#[item.created]";
  private static final String IDENTITY_EXPRESSION = "#[item.id]";
  /**
   * A null body expression means these GET requests are sent with no body.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * Sent as the status query value through the expression "parameters.status".
   */
  @Parameter
  @DisplayName("Status")
  @Summary("The status of the subscriptions to retrieve")
  @Optional(defaultValue = "canceled")
  private String status;

  public OnCanceledSubscriptionTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
  }

  /**
   * Stripe returns 'created' as epoch seconds; it is kept as a string and sent back unchanged as
   * created[gte].
   */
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
    // Uses the connection opened in doStart, so this must not be called before the source has
    // started.
    return new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET);
  }

  @Override
  protected RequestParameterBinding getParameterBinding() {
    RequestParameterBinding parameterBinding = new RequestParameterBinding();
    parameterBinding.addQueryParamBinding("created[gte]", "#[if (watermark == null) parameters.created else watermark]");
    parameterBinding.addQueryParamBinding("status", "#[parameters.status]");
    
    return parameterBinding;
  }

  /**
   * The keys must match the names the bindings use after "parameters.". An unset status or created
   * value is bound as a null typed value.
   */
  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    parameterValues.put("created", RestSdkUtils.getTypedValueOrNull(created));
    parameterValues.put("status", RestSdkUtils.getTypedValueOrNull(status));
    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }
}
