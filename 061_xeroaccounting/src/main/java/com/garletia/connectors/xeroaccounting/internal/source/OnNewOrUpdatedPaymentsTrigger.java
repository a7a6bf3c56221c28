/*
 * Polls the payments endpoint with GET requests and splits the response's Payments array so each
 * payment becomes one item. The superclass constructor is given expressions that select that
 * array, read UpdatedDateUTC from each element as its watermark and PaymentID as its identity,
 * with no body expression. Request headers come from binding expressions that read the user's
 * Modified Since and tenant values from the map getParameterValues returns, keyed by the same
 * names.
 */
package com.garletia.connectors.xeroaccounting.internal.source;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.api.source.RestPollingSource;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.xeroaccounting.internal.metadata.OnNewOrUpdatedPaymentsTriggerOutputMetadataResolver;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpConstants;

@MediaType(value = "application/json")
@MetadataScope(outputResolver = OnNewOrUpdatedPaymentsTriggerOutputMetadataResolver.class)
public class OnNewOrUpdatedPaymentsTrigger extends RestPollingSource {

  private static final String PATH_TEMPLATE = "/Payments";
  /**
   * Selects the Payments field of the response body as the list of items.
   */
  private static final String ITEMS_EXPRESSION = "#[payload." + "Payments" + "]";
  /**
   * Applied per payment, giving each item its own UpdatedDateUTC watermark value.
   */
  private static final String WATERMARK_EXPRESSION = "#[item." + "UpdatedDateUTC" + "]";
  private static final String IDENTITY_EXPRESSION = "#[item." + "PaymentID" + "]";
  /**
   * Null, so no request body is built for these GET requests.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  @Parameter
  @DisplayName("Modified Since")
  @Summary("Retrieve records starting at this point in time.")
  String modifiedSince;
  @Parameter
  @DisplayName("Xero tenant id")
  @Summary("Xero identifier for Tenant.")
  String xeroTenantId;

  public OnNewOrUpdatedPaymentsTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
  }

  @Override
  protected DataType getWatermarkDataType() {
    // String type, so the watermark holds the UpdatedDateUTC text without conversion.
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

    // While no watermark exists the header holds the user's Modified Since value. After a
    // watermark is set, for instance from a payment's UpdatedDateUTC, that watermark value
    // replaces it.
    parameterBinding.addHeaderBinding("If-Modified-Since", "#[if(watermark == null) parameters." + "modifiedSince" + " else watermark]");
    parameterBinding.addHeaderBinding("xero-tenant-id", "#[parameters.xeroTenantId]");
    // A literal expression, so the accept header never varies.
    parameterBinding.addHeaderBinding("accept", "#['application/json']");
    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();

    // Both keys are always stored, even when a field is unset, so the binding expressions always
    // find 'modifiedSince' and 'xeroTenantId'.
    parameterValues.put("modifiedSince", RestSdkUtils.getTypedValueOrNull(modifiedSince));
    parameterValues.put("xeroTenantId", RestSdkUtils.getTypedValueOrNull(xeroTenantId));
    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }
}
