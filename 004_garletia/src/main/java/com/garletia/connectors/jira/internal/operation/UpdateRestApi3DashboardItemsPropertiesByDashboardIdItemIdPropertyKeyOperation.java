/*
 * Sets the value of one property on a dashboard item by sending the caller's JSON body in a PUT
 * request, and reports the outcome through the completion callback. The path template has three
 * placeholders, filled in turn from the dashboard id, the item id and the property key. A request
 * is then built on the connection's base URI with JSON headers and the body. The inherited
 * doRequest sends it using the response timeout and streaming type taken from the overrides.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class UpdateRestApi3DashboardItemsPropertiesByDashboardIdItemIdPropertyKeyOperation extends BaseRestOperation {

  /**
   * Each of these three patterns matches one literal placeholder in the template, with the opening
   * brace escaped for the regex engine; all are compiled once and shared across calls.
   */
  private static final Pattern DASHBOARD_ID_PATTERN = Pattern.compile("\\{dashboardId}");
  private static final Pattern ITEM_ID_PATTERN = Pattern.compile("\\{itemId}");
  private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");
  /**
   * Query parameter layout applied to every request this operation builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The Mule SDK reads these annotations for the error types, the labels and summaries shown to
   * users, and the JSON media type of the output. Unlike the body parameters of the other
   * operations here, this body carries no type resolver.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Set Dashboard Item Property")
  @Summary("Sets the value of a dashboard item property. Use this resource in apps to store custom data against a dashboard item.")
  @MediaType("application/json")
  public void updateRestApi3DashboardItemsPropertiesByDashboardIdItemIdPropertyKey(@Config RestConfiguration config,
      @Connection RestConnection connection, @DisplayName("Dashboard Id") @Summary("The ID of the dashboard.") String dashboardId,
      @DisplayName("Item Id") @Summary("The ID of the dashboard item.") String itemId,
      @DisplayName("Property Key") @Summary("The key of the dashboard item property. The maximum length is 255 characters.") String propertyKey,
      @Content(primary = true) @DisplayName("Body") TypedValue<InputStream> content, @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // All three placeholders must be replaced before the path reaches the builder, and each is
    // replaced at every place it occurs.
    String requestPath = "/rest/api/3/dashboard/{dashboardId}/items/{itemId}/properties/{propertyKey}";
    // The dashboard and item ids are inserted unchanged; only the property key below goes through
    // encoding.
    requestPath = DASHBOARD_ID_PATTERN.matcher(requestPath).replaceAll(dashboardId);
    requestPath = ITEM_ID_PATTERN.matcher(requestPath).replaceAll(itemId);
    // The property key is percent-encoded as a single path segment. The 255 character limit named
    // in the summary is not checked here. For example, "1"/"2"/"color" gives
    // ".../dashboard/1/items/2/properties/color".
    requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));
    // Both content type and accept are JSON, and the body stream is attached with the streaming
    // type selected in the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json").addHeader("accept", "application/json").setBody(content, overrides.getStreamingType());

    // Nothing is returned; the response body and its HTTP attributes are delivered to the
    // callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
