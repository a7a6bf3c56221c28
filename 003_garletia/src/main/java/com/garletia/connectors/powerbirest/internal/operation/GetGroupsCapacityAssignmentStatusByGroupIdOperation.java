/*
 * Exposes one GET call as a Mule operation. It fills the workspace id into a fixed path template
 * and builds a request against the connection's base URI using the caller's request parameters. It
 * then hands that request to the inherited doRequest, with a response timeout taken from the
 * per-call overrides. The method returns nothing itself: the JSON body arrives as an InputStream,
 * together with the HTTP response attributes, through the completion callback. The static pattern
 * and query format are only read, so every call shares them.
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

public class GetGroupsCapacityAssignmentStatusByGroupIdOperation extends BaseRestOperation {

  /**
   * The opening brace is escaped because an unescaped one would begin a regex quantifier, while a
   * lone closing brace is already literal. The pattern is compiled once here because Pattern
   * objects can be shared across threads.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  /**
   * Set on every builder this class creates, so each request built here uses the same query
   * parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @MediaType("application/json")
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Groups CapacityAssignmentStatus")
  @Summary("Groups CapacityAssignmentStatus<br><p>Gets the status of the assignment to capacity operation of the specified workspace.")
  public void getGroupsCapacityAssignmentStatusByGroupId(@Config RestConfiguration config,
                                                         @Connection RestConnection connection,
                                                         @DisplayName("Group Id") String groupId,
                                                         @ParameterGroup(
                                                             name = "Request Parameters") NonEntityRequestParameters parameters,
                                                         @ParameterGroup(
                                                             name = "Connector Overrides") ConfigurationOverrides overrides,
                                                         StreamingHelper streamingHelper,
                                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/groups/{groupId}/CapacityAssignmentStatus";

    // Example: groupId "abc" gives "/groups/abc/CapacityAssignmentStatus". The id is read as
    // Matcher replacement text, so a backslash or dollar sign in it follows replacement syntax
    // instead of being copied as is. A null id throws NullPointerException because the placeholder
    // always matches, and an empty id leaves "/groups//CapacityAssignmentStatus".
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);

    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The timeout comes from the operation's Connector Overrides group rather than from config.
    // The outcome is delivered through the callback, so no code follows this call.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
