/*
 * Polls the search endpoint for tickets updated after a cutoff and emits each search result as an
 * item, identified by its id. The first request uses the time of construction as the cutoff. Later
 * requests use the watermark taken from each item's updated_at value. No request body is sent.
 */
package com.garletia.connectors.zendesk.internal.source.sidecar;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.zendesk.internal.metadata.sidecar.sources.CitizenOnUpdatedTicketOutputMetadataResolver;
import com.garletia.connectors.zendesk.internal.source.sidecar.sampledata.NewOrUpdatedTicketSampleDataProvider;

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

@MetadataScope(outputResolver = CitizenOnUpdatedTicketOutputMetadataResolver.class)
@DisplayName("On New Or Updated Ticket")
@Summary("This trigger fires when a ticket is created or updated in Zendesk.")
@SampleData(NewOrUpdatedTicketSampleDataProvider.class)
@MediaType("application/json")
@Ignore
public class OnNewOrUpdatedTicketCitizenTrigger extends CitizenRestPollingSource {

  private static final String PATH_TEMPLATE = "/search.json";
  /**
   * The results array of the search response holds the tickets.
   */
  private static final String ITEMS_EXPRESSION = "#[payload.results]";
  /**
   * The updated_at string of each ticket advances the watermark for the next query.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.updated_at]";
  private static final String IDENTITY_EXPRESSION = "#[item.id]";
  /**
   * Without a body expression the base class issues a bodyless GET.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * Fallback cutoff, read only while the watermark is still null.
   */
  private String modifiedSince;

  public OnNewOrUpdatedTicketCitizenTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
    // Always true here, so the cutoff defaults to the construction instant truncated to seconds,
    // in ISO-8601 text.
    if (modifiedSince == null) {
      modifiedSince = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }
  }

  @Override
  protected DataType getWatermarkDataType() {
    // A string watermark can be appended to the query text unchanged.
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
    // On the first poll the query reads "type:ticket updated>" plus the start cutoff; afterwards
    // it reads the same prefix plus the latest watermark.
    parameterBinding.addQueryParamBinding("query", "#['type:ticket updated>' ++ "
        + "if (watermark == null) parameters.modifiedSince else watermark]");
    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    // Makes the cutoff available to expressions as parameters.modifiedSince.
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    parameterValues.put("modifiedSince", RestSdkUtils.getTypedValueOrNull(modifiedSince));
    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }
}
