/*
 * Lists the dataflows of one workspace by sending a GET to a path built from a single group id.
 * The operation method puts the caller's group id into a fixed path template using a precompiled
 * literal pattern. It then wraps that path, the GET method and the caller's request parameters in
 * a RestRequestBuilder set to this class's query-parameter format, and passes the builder to the
 * inherited doRequest. The method returns nothing; the response stream and its HTTP attributes
 * reach the flow through the completion callback.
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
 * Returns a list of all dataflows from the specified workspace.
<br/>
<br/>Required scope: Dataflow.ReadWrite
 */
public class GetGroupsDataflowsByGroupIdOperation extends BaseRestOperation {

  /**
   * Pattern.quote makes the braces literal, so this matches the exact text {groupId} instead of
   * being read as a regex quantifier. Compiling it once in a static field lets every invocation
   * reuse it.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile(Pattern.quote("{groupId}"));
  /**
   * One value shared by every request this class builds; it is handed to setQueryParamFormat so
   * the builder uses its MULTIMAP format for the caller's query parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Declares the error types supplied by RequestErrorTypeProvider and a JSON output media type.
   * Because the method is void, results and failures are reported only through callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Dataflows")
  @Summary("Get Dataflows<br><p>Returns a list of all dataflows from the specified workspace.<br/>\n"
      + "<br/>Required scope: Dataflow.ReadWrite.")
  @MediaType(MediaType.APPLICATION_JSON)
  public void getGroupsDataflowsByGroupId(@Config RestConfiguration config,
                                       @Connection RestConnection connection,
                                       @DisplayName("Group Id")
                                          String groupId,
                                       @ParameterGroup(name = "Request Parameters")
                                          NonEntityRequestParameters parameters,
                                       @ParameterGroup(name = "Connector Overrides")
                                          ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/groups/{groupId}/dataflows";
    // The template holds one placeholder, so replaceAll makes exactly one substitution: groupId
    // "abc" yields "/groups/abc/dataflows". A null groupId throws NullPointerException here,
    // before any request is built.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // The relative path is combined with the connection's base URI inside the builder, together
    // with GET and the user-supplied request parameters.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
        parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The timeout comes from the per-operation overrides, already in milliseconds. streamingHelper
    // and callback are forwarded so doRequest can stream the body and finish the operation.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
