/*
 * Polls the contacts endpoint with GET requests and turns each element of the response's Contacts
 * array into its own item. The constructor hands the superclass DataWeave expressions that select
 * that array, read UpdatedDateUTC from each element as the watermark and ContactID as its
 * identity, with no request body expression. Each request's headers come from getParameterBinding,
 * whose expressions look values up by name in the map that getParameterValues builds from the two
 * user parameters.
 */
package com.garletia.connectors.xeroaccounting.internal.source;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.api.source.RestPollingSource;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.xeroaccounting.internal.metadata.OnNewOrUpdatedContactTriggerOutputMetadataResolver;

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
@MetadataScope(outputResolver = OnNewOrUpdatedContactTriggerOutputMetadataResolver.class)
public class OnNewOrUpdatedContactTrigger extends RestPollingSource {

  private static final String PATH_TEMPLATE = "/Contacts";
  /**
   * Selects the Contacts field of the response payload, so each element of that array is one item.
   */
  private static final String ITEMS_EXPRESSION = "#[payload." + "Contacts" + "]";
  /**
   * Evaluated per element, not per response, so each contact carries its own UpdatedDateUTC as a
   * watermark value.
   */
  private static final String WATERMARK_EXPRESSION = "#[item." + "UpdatedDateUTC" + "]";
  private static final String IDENTITY_EXPRESSION = "#[item." + "ContactID" + "]";
  /**
   * Null means no body expression; the GET requests here carry no body.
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

  public OnNewOrUpdatedContactTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
  }

  @Override
  protected DataType getWatermarkDataType() {
    // The watermark is kept as the raw UpdatedDateUTC text, with no date parsing.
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

    // Uses the Modified Since parameter only while no watermark exists. For example, with
    // watermark null and modifiedSince set, the header carries modifiedSince; once a watermark is
    // present, its value is sent instead and the parameter is ignored.
    parameterBinding.addHeaderBinding("If-Modified-Since", "#[if(watermark == null) parameters." + "modifiedSince" + " else watermark]");
    parameterBinding.addHeaderBinding("xero-tenant-id", "#[parameters.xeroTenantId]");
    // A quoted DataWeave literal, so the accept header is the same on every request.
    parameterBinding.addHeaderBinding("accept", "#['application/json']");
    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();

    // Both keys are put into the map even when a field is unset, so the 'parameters.modifiedSince'
    // and 'parameters.xeroTenantId' lookups in the bindings always find an entry.
    parameterValues.put("modifiedSince", RestSdkUtils.getTypedValueOrNull(modifiedSince));
    parameterValues.put("xeroTenantId", RestSdkUtils.getTypedValueOrNull(xeroTenantId));
    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }
}
