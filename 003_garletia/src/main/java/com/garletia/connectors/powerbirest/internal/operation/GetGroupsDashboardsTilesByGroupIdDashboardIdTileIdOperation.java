/*
 * Fetches one tile of one dashboard in one workspace. Three ids are substituted, in order, into a
 * path template. A GET builder is made from the connection's base URI and the request parameter
 * group. The inherited doRequest runs it with the timeout from the per-call overrides. The JSON
 * body and HTTP attributes come back through the completion callback, not as a return value.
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

public class GetGroupsDashboardsTilesByGroupIdDashboardIdTileIdOperation extends BaseRestOperation {

  /**
   * The opening brace is escaped so the regex matches the placeholder text exactly. The pattern is
   * compiled once and shared by every call.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  /**
   * Matches only the dashboard placeholder and leaves the other two untouched.
   */
  private static final Pattern DASHBOARD_ID_PATTERN = Pattern.compile("\\{dashboardId}");
  /**
   * Third pattern, one per placeholder, so each id goes only into its own slot.
   */
  private static final Pattern TILE_ID_PATTERN = Pattern.compile("\\{tileId}");
  /**
   * Every request built by this operation uses this same query parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @MediaType("application/json")
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Tile In Group")
  @Summary("Get Tile In Group<br><p>Returns the specified tile within the specified dashboard from the specified workspace.")
  public void getGroupsDashboardsTilesByGroupIdDashboardIdTileId(@Config RestConfiguration config,
                                                                 @Connection RestConnection connection,
                                                                 @DisplayName("Group Id") String groupId,
                                                                 @DisplayName("Dashboard Id") String dashboardId,
                                                                 @DisplayName("Tile Id") String tileId,
                                                                 @ParameterGroup(
                                                                     name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                 @ParameterGroup(
                                                                     name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                 StreamingHelper streamingHelper,
                                                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This template holds three placeholders, and each of them must be replaced before the builder
    // is created.
    String requestPath = "/groups/{groupId}/dashboards/{dashboardId}/tiles/{tileId}";

    // The replacements run group, dashboard, tile. An id containing the text of a later
    // placeholder would also be rewritten by the following lines.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // Matcher replacement syntax applies, so a backslash or dollar sign in the dashboard id is not
    // copied literally. A null id throws NullPointerException.
    requestPath = DASHBOARD_ID_PATTERN.matcher(requestPath).replaceAll(dashboardId);
    // Example: "g1", "d2" and "t3" give "/groups/g1/dashboards/d2/tiles/t3". An empty tileId
    // leaves a trailing slash after "tiles".
    requestPath = TILE_ID_PATTERN.matcher(requestPath).replaceAll(tileId);

    // Query parameters come from the request parameter group, not from the path.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The overrides' timeout applies to this request alone. The outcome is passed through the
    // callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
