package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3DashboardItemsPropertiesByDashboardIdItemIdOutputMetadataResolver;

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
 * Returns the keys of all properties for a dashboard item.
 * 
 *  This operation can be accessed anonymously.
 */
public class GetRestApi3DashboardItemsPropertiesByDashboardIdItemIdOperation extends BaseRestOperation {

  /**
   * The backslash makes the opening brace a literal character instead of a regex quantifier, so
   * the pattern matches the text "{dashboardId}" exactly.
   */
  private static final Pattern DASHBOARD_ID_PATTERN = Pattern.compile("\\{dashboardId}");

  /**
   * Matches the literal "{itemId}" placeholder in the path template. It is compiled once and
   * shared by all calls.
   */
  private static final Pattern ITEM_ID_PATTERN = Pattern.compile("\\{itemId}");

  /**
   * MULTIMAP is the query parameter format applied to every request this operation builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the keys of all properties for a dashboard item.
   * 
   *  This operation can be accessed anonymously.
   * 
   * @param config The configuration instance associated with the operation.
   * @param connection The connection instance assigned by the Mule runtime.
   * @param dashboardId The ID of the dashboard.
   * @param itemId The ID of the dashboard item.
   * @param parameters Query and header parameters
   * @param overrides Configuration overrides for this operation
   * @param streamingHelper Mechanism for streaming content into and out of the operation
   * @param callback An object used to return the response of the operation
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Dashboard Item Property Keys")
  @Summary("Returns the keys of all properties for a dashboard item.\n\nThis operation can be accessed anonymously.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3DashboardItemsPropertiesByDashboardIdItemIdOutputMetadataResolver.class)
  public void getRestApi3DashboardItemsPropertiesByDashboardIdItemId(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Dashboard Id") @Summary("The ID of the dashboard.") String dashboardId,
      @DisplayName("Item Id") @Summary("The ID of the dashboard item.") String itemId,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Path template whose placeholders are filled in below. Each placeholder name must match one
    // of the patterns above, or it stays in the path unchanged.
    String requestPath = "/rest/api/3/dashboard/{dashboardId}/items/{itemId}/properties";

    // Matcher.replaceAll reads the replacement as a template, so a '$' or '\' in dashboardId is
    // interpreted rather than copied. A null dashboardId throws NullPointerException.
    requestPath =
        DASHBOARD_ID_PATTERN.matcher(requestPath).replaceAll(dashboardId);
    // This runs after the dashboard substitution, so a dashboardId containing the text "{itemId}"
    // is also replaced here. For example, "a{itemId}" with itemId "7" becomes "a7".
    requestPath =
        ITEM_ID_PATTERN.matcher(requestPath).replaceAll(itemId);

    // The builder combines the connection's base URI with the filled-in path and the user's extra
    // query and header parameters. Only an accept header is added here.
    RestRequestBuilder builder =
        new RestRequestBuilder(
            connection.getBaseUri(),
            requestPath,
            HttpConstants.Method.GET,
            parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");

    // The response timeout comes from the per-operation overrides. The result reaches the caller
    // through the callback, not a return value.
    doRequest(
        config,
        connection,
        builder,
        overrides.getResponseTimeoutAsMillis(),
        streamingHelper,
        callback);

  }
}
