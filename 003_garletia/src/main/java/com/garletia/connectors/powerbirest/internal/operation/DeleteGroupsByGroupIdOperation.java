/*
 * Defines one connector operation that sends an HTTP DELETE for a workspace identified by its
 * group id. The method puts the id into a one-segment path template with a precompiled pattern. It
 * builds a DELETE request against the connection's base URI with the caller's request parameters,
 * then passes it to the inherited doVoidRequest, which reports through the callback.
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

public class DeleteGroupsByGroupIdOperation extends BaseRestOperation {

  /**
   * Compiled once and shared by all calls. The escaped brace makes the regex match the literal
   * placeholder text.
   */
  private static final Pattern GROUP_ID_PATTERN =
      Pattern.compile("\\{groupId}");
  /**
   * MULTIMAP is handed to the builder. The meaning of that format for the query string lives in
   * RestRequestBuilder.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Group")
  @Summary("Delete Group<br><p>Deletes the specified workspace.<br/>\n" + 
           "<br/>Required scope: Workspace.ReadWrite.")
  @MediaType("text/plain")
  public void deleteGroupsByGroupId(@Config RestConfiguration config,
                                    @Connection RestConnection connection,
                                    @DisplayName("Group Id")
                                    String groupId,
                                    @ParameterGroup(name = "Request Parameters")
                                    NonEntityRequestParameters parameters,
                                    @ParameterGroup(name = "Connector Overrides")
                                    ConfigurationOverrides overrides,
                                    StreamingHelper streamingHelper,
                                    CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/groups/{groupId}";
    // With groupId w42 the path becomes /groups/w42. A null id throws NullPointerException, since
    // the placeholder is always present. A dollar sign or backslash in the id is read by Matcher
    // replacement rules instead of copied.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // Completion or failure reaches the flow through the callback. The response timeout is read
    // from the overrides in milliseconds for this call.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
