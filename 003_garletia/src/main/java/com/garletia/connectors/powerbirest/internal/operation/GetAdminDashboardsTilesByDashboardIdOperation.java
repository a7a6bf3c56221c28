/*
 * Lists the tiles of one dashboard by sending a GET to /admin/dashboards/{dashboardId}/tiles, with
 * the placeholder replaced by the caller's id. The operation method first rewrites the path
 * template with a precompiled pattern. It then builds a RestRequestBuilder from the connection's
 * base URI, the resolved path, GET and the caller's request parameters. The inherited doRequest
 * runs the request with the Connector Overrides timeout and reports the streamed body and response
 * attributes through the CompletionCallback.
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

public class GetAdminDashboardsTilesByDashboardIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {dashboardId}; the opening brace is escaped so it is not read as the
   * start of a regex quantifier. Being a static constant, the pattern is compiled once rather than
   * on every call.
   */
  private static final Pattern DASHBOARD_ID_PATTERN = Pattern.compile("\\{dashboardId}");
  /**
   * Makes the builder render query parameters in MULTIMAP format, although this operation adds
   * none of its own.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The id is substituted before the builder is created, since the builder takes the finished
   * path. For example, id "42" gives /admin/dashboards/42/tiles. Matcher.replaceAll inserts the id
   * with no path encoding and reads any '$' or '\' in it as a group reference or escape. An id
   * such as "a$1" therefore makes replaceAll throw, because the pattern has no group 1.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Dashboards GetTilesAsAdmin")
  @Summary("Dashboards GetTilesAsAdmin<br><p>Returns a list of tiles within the specified dashboard.")
  @MediaType(value = "application/json")
  public void getAdminDashboardsTilesByDashboardId(@Config RestConfiguration config, @Connection RestConnection connection,
                                                   @DisplayName("Dashboard Id") String dashboardId,
                                                   @ParameterGroup(
                                                       name = "Request Parameters") NonEntityRequestParameters parameters,
                                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                   StreamingHelper streamingHelper,
                                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Resource path
    String $resourcePath = "/admin/dashboards/{dashboardId}/tiles";

    //  PathParams
    $resourcePath = DASHBOARD_ID_PATTERN.matcher($resourcePath).replaceAll(dashboardId);

    //  Request
    RestRequestBuilder $requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), $resourcePath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

    //  Request execution
    doRequest(config, connection, $requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
              callback);
  }
}
