/*
 * Turns a workspace id and a dashboard id into a POST request on that dashboard's GenerateToken
 * path, sending the caller's body with the caller's Content-Type. The one operation method fills
 * the path template through the static patterns, gives path, method and request parameters to a
 * RestRequestBuilder, then passes the builder to the inherited doRequest. The method returns
 * nothing; the response stream and its HTTP attributes reach the flow through the completion
 * callback. The compiled patterns and the query format are the only shared state, and nothing here
 * changes them.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsDashboardsGenerateTokenByGroupIdDashboardIdInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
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

/**
 * Generates an embed token to view the specified dashboard from the specified workspace.
 */
public class CreateGroupsDashboardsGenerateTokenByGroupIdDashboardIdOperation extends BaseRestOperation {

  /**
   * Compiled once and shared by every call; a Pattern is immutable and usable from many threads,
   * while each call makes its own Matcher. The braces are escaped so the regex matches the literal
   * text {groupId}.
   */
  private static final Pattern GROUP_ID_PATTERN =
      Pattern.compile("\\{groupId}");
  private static final Pattern DASHBOARD_ID_PATTERN =
      Pattern.compile("\\{dashboardId}");
  /**
   * Query parameter layout given to the builder on each request.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Dashboards GenerateTokenInGroup")
  @Summary("Dashboards GenerateTokenInGroup<br>"
      + "<p>Generates an embed token to view the specified dashboard from the specified workspace.")
  @MediaType("application/json")
  public void createGroupsDashboardsGenerateTokenByGroupIdDashboardId(
      @Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("Group Id") String groupId, @DisplayName("Dashboard Id") String dashboardId,
      @DisplayName("Content Type") String contentType,
      @Content(primary=true)
      @DisplayName("Body")
      @TypeResolver(CreateGroupsDashboardsGenerateTokenByGroupIdDashboardIdInputMetadataResolver.class)
      TypedValue<InputStream> dashboardsGenerateTokenInGroupRequestContent,
      @ParameterGroup(name="Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream,HttpResponseAttributes> callback) {
    // Each placeholder appears exactly once in the template, so each replaceAll below makes one
    // substitution.
    String requestPath = "/groups/{groupId}/dashboards/{dashboardId}/GenerateToken";
    // The id is used as a regex replacement string, so '$' and '\' in it are read as group
    // references and escapes, not copied literally. Example: groupId "g1" and dashboardId "d7"
    // give "/groups/g1/dashboards/d7/GenerateToken".
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // Runs after the group substitution, so a group id that itself contains the text {dashboardId}
    // would be replaced here too.
    requestPath = DASHBOARD_ID_PATTERN.matcher(requestPath).replaceAll(dashboardId);
    // The base URI comes from the live connection, the Content-Type header from the operation
    // parameter, and the body's streaming mode from the connector overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
        requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(dashboardsGenerateTokenInGroupRequestContent, overrides.getStreamingType());
    // Sends the built request with the override response timeout in milliseconds; the response is
    // delivered through the callback, not returned.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
