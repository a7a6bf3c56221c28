/*
 * Builds and sends a GET for a single dashboard inside a workspace. Two ids are substituted, one
 * after the other, into a path template. The resulting path, the connection's base URI and the
 * request parameter group feed a RestRequestBuilder, which the inherited doRequest runs. A timeout
 * from the per-call overrides applies to that request. The JSON response and the HTTP attributes
 * come back only through the completion callback, not as a return value.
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

public class GetGroupsDashboardsByGroupIdDashboardIdOperation extends BaseRestOperation {

  /**
   * Escaped opening brace so the regex engine reads "{groupId}" literally instead of as a
   * repetition count.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  /**
   * Compiled once for the same reason as the group pattern. The placeholder text must match the
   * template exactly, or the literal braces stay in the sent path.
   */
  private static final Pattern DASHBOARD_ID_PATTERN = Pattern.compile("\\{dashboardId}");
  /**
   * Shared by every request this operation builds, keeping the query parameter format fixed per
   * call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Declares JSON as the output type and the error types supplied by RequestErrorTypeProvider. The
   * display name and summary only label the operation for connector users.
   */
  @MediaType("application/json")
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Dashboard In Group")
  @Summary("Get Dashboard In Group<br><p>Returns the specified dashboard from the specified workspace.<br/>\n" +
      "<br/>Required scope: Dashboard.")
  public void getGroupsDashboardsByGroupIdDashboardId(@Config RestConfiguration config,
                                                      @Connection RestConnection connection,
                                                      @DisplayName("Group Id") String groupId,
                                                      @DisplayName("Dashboard Id") String dashboardId,
                                                      @ParameterGroup(
                                                          name = "Request Parameters") NonEntityRequestParameters parameters,
                                                      @ParameterGroup(
                                                          name = "Connector Overrides") ConfigurationOverrides overrides,
                                                      StreamingHelper streamingHelper,
                                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/groups/{groupId}/dashboards/{dashboardId}";

    // Example: groupId "g1" and dashboardId "d7" give "/groups/g1/dashboards/d7". Because the
    // group is replaced first, a group id that itself contains "{dashboardId}" would also be
    // rewritten by the next line.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // Same replacement rules as the line above: a null dashboardId throws NullPointerException,
    // and backslash or dollar characters follow Matcher replacement syntax.
    requestPath = DASHBOARD_ID_PATTERN.matcher(requestPath).replaceAll(dashboardId);

    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // Passes the builder together with the overrides' timeout in milliseconds. The result is
    // reported through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
