/*
 * Polls the search endpoint for organizations whose update time is later than a cutoff, emitting
 * each search result as an item. On the first poll the cutoff is the instant the trigger was
 * constructed. After that it is the watermark, which is taken from each emitted item's updated_at
 * value. Items are identified by their id, and no request body is sent.
 */
package com.garletia.connectors.zendesk.internal.source.sidecar;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.zendesk.internal.metadata.sidecar.sources.CitizenOnUpdatedOrganizationOutputMetadataResolver;
import com.garletia.connectors.zendesk.internal.source.sidecar.sampledata.NewOrUpdatedOrganizationSampleDataProvider;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.Ignore;
import org.mule.sdk.api.annotation.data.sample.SampleData;

@MetadataScope(outputResolver = CitizenOnUpdatedOrganizationOutputMetadataResolver.class)
@DisplayName("On New Or Updated Organization")
@Summary("This trigger fires when an organization is created or updated in Zendesk.")
@SampleData(NewOrUpdatedOrganizationSampleDataProvider.class)
@MediaType("application/json")
@Ignore
public class OnNewOrUpdatedOrganizationCitizenTrigger extends CitizenRestPollingSource {

  private static final String PATH_TEMPLATE = "/search.json";
  /**
   * Items are taken from the results array of the search response.
   */
  private static final String ITEMS_EXPRESSION = "#[payload.results]";
  /**
   * Each item's updated_at string becomes the watermark used as the next poll's cutoff.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.updated_at]";
  private static final String IDENTITY_EXPRESSION = "#[item.id]";
  /**
   * Null body expression, so the base class sends the GET request without a body.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * Cutoff used only while no watermark exists yet.
   */
  private String modifiedSince;

  public OnNewOrUpdatedOrganizationCitizenTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
    // The field is still null at this point, so the cutoff becomes the construction instant
    // truncated to whole seconds, as an ISO-8601 string without a fractional part.
    if (modifiedSince == null) {
      modifiedSince = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }
  }

  @Override
  protected DataType getWatermarkDataType() {
    // Keeps the watermark as a plain string, which is concatenated directly into the search query.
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
    // The query becomes "type:organization updated>" followed by the start cutoff on the first
    // poll, and by the last watermark on later polls.
    parameterBinding.addQueryParamBinding("query", "#['type:organization updated>' ++ "
        + "if (watermark == null) parameters.modifiedSince else watermark]");
    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    // Exposes the cutoff to the query expression as parameters.modifiedSince.
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    parameterValues.put("modifiedSince", RestSdkUtils.getTypedValueOrNull(modifiedSince));
    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }
}
