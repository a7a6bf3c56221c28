/*
 * Polls the search endpoint for tickets and emits only those modified after creation. Each poll
 * sends a GET to /search.json on the connection's base URI. Its query starts from the last
 * watermark, falling back to the updated parameter and then a relative default. The constructor
 * hands the item, watermark and identity expressions to the parent class. The overrides provide
 * the path, request builder, query binding and parameter values.
 */
package com.garletia.connectors.zendesk.internal.source.ticket;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.zendesk.internal.metadata.sources.ticket.OnUpdatedTicketOutputMetadataResolver;
import com.garletia.connectors.zendesk.internal.source.AbstractPollingSource;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpConstants;

/**
 * On Updated Ticket Trigger
 */
@DisplayName("Existing ticket updated")
@Summary("This trigger fires when an existing ticket is updated in Zendesk.")
@MediaType(MediaType.APPLICATION_JSON)
@MetadataScope(outputResolver = OnUpdatedTicketOutputMetadataResolver.class)
public class OnUpdatedTicketTrigger extends AbstractPollingSource {

  private static final String PATH_TEMPLATE = "/search.json";

  /**
   * Only results whose created_at is earlier than updated_at are appended. A ticket with equal
   * timestamps counts as new and is left to the new-ticket trigger.
   */
  private static final String ITEMS_EXPRESSION = "#[payload.results  " +
      "reduce((it, acc = []) -> if(it.created_at < it.updated_at) acc << it else acc)]";
  /**
   * Items are tracked by updated_at, so a ticket edited again gets a later value and can match a
   * later query.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.updated_at]";
  private static final String IDENTITY_EXPRESSION = "#[item.id]";
  /**
   * This is null because the GET search carries everything in its query string.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * This bound is consulted only while no watermark has been stored yet.
   */
  @Parameter
  @DisplayName("Updated")
  @Summary("Datetime value as lower bound for an updated ticket, e.g. 2020-06-30T12:41:53Z")
  @Optional
  private String updated;

  public OnUpdatedTicketTrigger() {
    super(ITEMS_EXPRESSION,
        WATERMARK_EXPRESSION,
        IDENTITY_EXPRESSION,
        REQUEST_BODY_EXPRESSION);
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
    final RequestParameterBinding parameterBinding = new RequestParameterBinding();
    // Priority is watermark, then parameters.updated, then '1hours'. On a first poll with updated
    // set to 2020-06-30T12:41:53Z, the query reads type:ticket updated>2020-06-30T12:41:53Z. With
    // both absent, it reads type:ticket updated>1hours.
    parameterBinding.addQueryParamBinding("query", "#['type:ticket updated>' ++ (if (watermark == null) " +
        "(if (parameters.updated == null) '1hours' else parameters.updated) else watermark)]");

    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    final MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    // The key "updated" must match parameters.updated in the binding. An unset field is then
    // compared with null in that expression.
    parameterValues.put("updated", RestSdkUtils.getTypedValueOrNull(updated));

    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }
}
