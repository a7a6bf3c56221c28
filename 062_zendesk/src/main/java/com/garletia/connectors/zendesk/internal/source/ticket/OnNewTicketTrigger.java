/*
 * Polls the search endpoint for tickets and emits only the ones that have never been modified
 * since creation. Each poll sends a GET to /search.json on the connection's base URI. Its query is
 * built from the last watermark, then the created parameter, then a relative default. The parent
 * class receives the item, watermark and identity expressions through the constructor. The
 * overrides supply the path, request builder, query binding and parameter values.
 */
package com.garletia.connectors.zendesk.internal.source.ticket;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.zendesk.internal.metadata.sources.ticket.OnNewTicketOutputMetadataResolver;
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
 * On New Ticket Created Trigger
 */
@DisplayName("New ticket created")
@Summary("This trigger fires when a new ticket is created in Zendesk.")
@MediaType(MediaType.APPLICATION_JSON)
@MetadataScope(outputResolver = OnNewTicketOutputMetadataResolver.class)
public class OnNewTicketTrigger extends AbstractPollingSource {

  private static final String PATH_TEMPLATE = "/search.json";

  /**
   * The reduce keeps a result only when created_at equals updated_at. A ticket created at 10:00
   * and edited at 10:05 is dropped here, since the update trigger selects created_at < updated_at.
   */
  private static final String ITEMS_EXPRESSION = "#[payload.results  " +
      "reduce((it, acc = []) -> if(it.created_at == it.updated_at) acc << it else acc)]";
  /**
   * The watermark is the created_at string, matching getWatermarkDataType. It is read back as
   * watermark in the query binding.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.created_at]";
  private static final String IDENTITY_EXPRESSION = "#[item.id]";
  /**
   * No body is given because the search is a GET that carries its filter in the query string.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * This is the optional lower bound for the first polls only; once a watermark exists, the
   * binding ignores it.
   */
  @Parameter
  @DisplayName("Created")
  @Summary("Date and time that serves as a lower boundry for detected tickets, for example, `2020-06-30T12:41:53Z`.")
  @Optional
  private String created;

  public OnNewTicketTrigger() {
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
    // The stored watermark takes priority, then parameters.created, then '1hours'. With no
    // watermark and created unset, the query is type:ticket created>1hours. After a ticket with
    // created_at 2020-06-30T12:41:53Z has been seen, the query becomes type:ticket
    // created>2020-06-30T12:41:53Z.
    parameterBinding.addQueryParamBinding("query", "#['type:ticket created>' ++ (if (watermark == null) " +
        "(if (parameters.created == null) '1hours' else parameters.created) else watermark)]");

    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    final MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    // This publishes the field as parameters.created for the binding, so the key must match that
    // expression. An unset field is tested against null there.
    parameterValues.put("created", RestSdkUtils.getTypedValueOrNull(created));

    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }
}
