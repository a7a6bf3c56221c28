/*
 * Polls the items endpoint with GET requests and emits each element of the response's Items array
 * as a separate item. The superclass constructor receives expressions that pick out that array,
 * take UpdatedDateUTC from each element as its watermark and ItemID as its identity, with no
 * request body expression. The request headers are bound by expressions that refer to the two user
 * parameters by the names under which getParameterValues stores them.
 */
package com.garletia.connectors.xeroaccounting.internal.source;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.api.source.RestPollingSource;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.xeroaccounting.internal.metadata.OnNewOrUpdatedItemsTriggerOutputMetadataResolver;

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
@MetadataScope(outputResolver = OnNewOrUpdatedItemsTriggerOutputMetadataResolver.class)
public class OnNewOrUpdatedItemsTrigger extends RestPollingSource {

  private static final String PATH_TEMPLATE = "/Items";
  /**
   * Points into the response body's Items field; every element of that array becomes one emitted
   * item.
   */
  private static final String ITEMS_EXPRESSION = "#[payload." + "Items" + "]";
  /**
   * Read from each element separately, so every item has its own UpdatedDateUTC watermark.
   */
  private static final String WATERMARK_EXPRESSION = "#[item." + "UpdatedDateUTC" + "]";
  private static final String IDENTITY_EXPRESSION = "#[item." + "ItemID" + "]";
  /**
   * No body expression is configured, matching the GET method used below.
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

  public OnNewOrUpdatedItemsTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
  }

  @Override
  protected DataType getWatermarkDataType() {
    // A String watermark, so UpdatedDateUTC is passed on exactly as the response gives it.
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

    // Picks the header value by watermark state. With no watermark yet, the user's Modified Since
    // value is sent; with a watermark of, say, an earlier item's UpdatedDateUTC, that value is
    // sent instead.
    parameterBinding.addHeaderBinding("If-Modified-Since", "#[if(watermark == null) parameters." + "modifiedSince" + " else watermark]");
    parameterBinding.addHeaderBinding("xero-tenant-id", "#[parameters.xeroTenantId]");
    // A constant DataWeave string, so every request asks for JSON.
    parameterBinding.addHeaderBinding("accept", "#['application/json']");
    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();

    // The names here must match the 'parameters.' references in getParameterBinding; both entries
    // are added even for unset fields.
    parameterValues.put("modifiedSince", RestSdkUtils.getTypedValueOrNull(modifiedSince));
    parameterValues.put("xeroTenantId", RestSdkUtils.getTypedValueOrNull(xeroTenantId));
    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }
}
