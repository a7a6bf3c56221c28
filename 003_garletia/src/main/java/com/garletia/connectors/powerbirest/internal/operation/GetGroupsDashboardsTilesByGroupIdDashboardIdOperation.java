/*
 * Fetches the tiles of one dashboard within a workspace. Group and dashboard ids are substituted
 * in turn into a path template. A GET builder is made from the connection's base URI and the
 * caller's request parameters. The inherited doRequest sends it with the timeout from the per-call
 * overrides. The JSON response and HTTP attributes are returned through the completion callback.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetGroupsDashboardsTilesByGroupIdDashboardIdOperation extends BaseRestOperation {

  /**
   * A literal match for the group placeholder. The first brace is escaped to keep the regex parser
   * from reading it as a quantifier.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  /**
   * A separate pattern is needed because each placeholder receives its own value.
   */
  private static final Pattern DASHBOARD_ID_PATTERN = Pattern.compile("\\{dashboardId}");
  /**
   * Every builder created by this operation gets this same query parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @MediaType("application/json")
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Tiles In Group")
  @Summary("Get Tiles In Group<br><p>Returns a list of tiles within the specified dashboard from the specified workspace.")
  public void getGroupsDashboardsTilesByGroupIdDashboardId(@Config RestConfiguration config,
                                                           @Connection RestConnection connection,
                                                           @DisplayName("Group Id") String groupId,
                                                           @DisplayName("Dashboard Id") String dashboardId,
                                                           @ParameterGroup(
                                                               name = "Request Parameters") NonEntityRequestParameters parameters,
                                                           @ParameterGroup(
                                                               name = "Connector Overrides") ConfigurationOverrides overrides,
                                                           StreamingHelper streamingHelper,
                                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The trailing "/tiles" segment is fixed. Only the two brace placeholders are replaced.
    String requestPath = "/groups/{groupId}/dashboards/{dashboardId}/tiles";

    // The group is substituted first. A group id that contains the text "{dashboardId}" would then
    // also be replaced by the next line.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // Example: "g1" and "d2" give "/groups/g1/dashboards/d2/tiles". Either id being null throws
    // NullPointerException, and backslash or dollar characters in it are read as Matcher
    // replacement syntax.
    requestPath = DASHBOARD_ID_PATTERN.matcher(requestPath).replaceAll(dashboardId);

    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // Sends the built request, using the timeout from the overrides in milliseconds. The result
    // arrives through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
