/*
 * Lists the dashboards of one workspace by sending a GET to a path that holds only the group id.
 * The id is placed into the template, and a builder is created from the base URI, the GET method
 * and the request parameter group. The inherited doRequest executes the builder with a per-call
 * timeout. The JSON list and response attributes are passed back through the completion callback.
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

/**
 * Holds no instance state. Each call builds its own path and builder, so concurrent calls share
 * only the static constants.
 */
public class GetGroupsDashboardsByGroupIdOperation extends BaseRestOperation {

  /**
   * The brace is escaped so it matches literally. The pattern is reused across calls because
   * compiled Pattern objects are immutable.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  /**
   * Applied unchanged to each builder created below.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @MediaType("application/json")
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Dashboards In Group")
  @Summary("Get Dashboards In Group<br><p>Returns a list of dashboards from the specified workspace.<br/>\n" +
      "<br/>Required scope: Dashboard.")
  public void getGroupsDashboardsByGroupId(@Config RestConfiguration config,
                                           @Connection RestConnection connection,
                                           @DisplayName("Group Id") String groupId,
                                           @ParameterGroup(
                                               name = "Request Parameters") NonEntityRequestParameters parameters,
                                           @ParameterGroup(
                                               name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper,
                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This template has one placeholder, so only a single substitution is needed before the
    // request is built.
    String requestPath = "/groups/{groupId}/dashboards";

    // Example: groupId "ws-1" gives "/groups/ws-1/dashboards". A null id throws
    // NullPointerException since the placeholder always matches. An empty id yields
    // "/groups//dashboards", which is still sent.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);

    // Query parameters from the request parameter group are attached here, not written into
    // requestPath.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The response timeout is read from the overrides group for this call alone. The outcome is
    // delivered through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
