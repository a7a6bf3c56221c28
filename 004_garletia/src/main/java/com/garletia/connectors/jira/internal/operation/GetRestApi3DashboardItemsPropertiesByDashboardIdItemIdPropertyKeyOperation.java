package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3DashboardItemsPropertiesByDashboardIdItemIdPropertyKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Returns the key and value of a dashboard item property.
 */
public class GetRestApi3DashboardItemsPropertiesByDashboardIdItemIdPropertyKeyOperation
    extends BaseRestOperation {

  /**
   * Literal match for "{dashboardId}". The escaped brace keeps the regex from reading it as a
   * repetition count.
   */
  private static final Pattern DASHBOARD_ID_PATTERN = Pattern.compile("\\{dashboardId}");

  /**
   * Literal match for "{itemId}", compiled once per class.
   */
  private static final Pattern ITEM_ID_PATTERN = Pattern.compile("\\{itemId}");

  /**
   * Literal match for "{propertyKey}", the last placeholder in the path template.
   */
  private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");

  /**
   * Every request from this operation uses the MULTIMAP query parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the key and value of a dashboard item property.
   * 
   * @param config The configuration instance associated with the operation.
   * @param connection The connection instance assigned by the Mule runtime.
   * @param dashboardId The ID of the dashboard.
   * @param itemId The ID of the dashboard item.
   * @param propertyKey The key of the dashboard item property.
   * @param parameters Query and header parameters
   * @param overrides Configuration overrides for this operation
   * @param streamingHelper Mechanism for streaming content into and out of the operation
   * @param callback An object used to return the response of the operation
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Dashboard Item Property")
  @Summary("Returns the key and value of a dashboard item property.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3DashboardItemsPropertiesByDashboardIdItemIdPropertyKeyOutputMetadataResolver.class)
  public void getRestApi3DashboardItemsPropertiesByDashboardIdItemIdPropertyKey(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Dashboard Id") @Summary("The ID of the dashboard.") String dashboardId,
      @DisplayName("Item Id") @Summary("The ID of the dashboard item.") String itemId,
      @DisplayName("Property Key") @Summary("The key of the dashboard item property.") String propertyKey,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The template has three placeholders. Each one is replaced by its own pattern below, in the
    // order dashboard, item, then property key.
    String requestPath =
        "/rest/api/3/dashboard/{dashboardId}/items/{itemId}/properties/{propertyKey}";

    // The replacement is read as a Matcher template, so '$' or '\' in dashboardId is not copied as
    // written. A null value throws NullPointerException.
    requestPath =
        DASHBOARD_ID_PATTERN.matcher(requestPath).replaceAll(dashboardId);
    // Values substituted earlier are scanned again here. A dashboardId containing "{itemId}" has
    // that text replaced by itemId.
    requestPath =
        ITEM_ID_PATTERN.matcher(requestPath).replaceAll(itemId);
    // This substitution runs last, with propertyKey percent-encoded as a single path segment.
    requestPath =
        PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));

    // GET request with a JSON accept header. Query and header values from parameters are carried
    // along, and no body is sent.
    RestRequestBuilder builder =
        new RestRequestBuilder(
            connection.getBaseUri(),
            requestPath,
            HttpConstants.Method.GET,
            parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");

    // Sends the request with the override response timeout in milliseconds. Completion or failure
    // is reported through the callback.
    doRequest(
        config,
        connection,
        builder,
        overrides.getResponseTimeoutAsMillis(),
        streamingHelper,
        callback);

  }
}
