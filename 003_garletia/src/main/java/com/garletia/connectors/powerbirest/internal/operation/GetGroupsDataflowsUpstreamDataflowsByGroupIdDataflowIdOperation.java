/*
 * Lists the upstream dataflows of one dataflow in one workspace through a GET whose path takes a
 * group id and a dataflow id. The operation method substitutes both ids into a fixed template, one
 * precompiled literal pattern per placeholder. It builds a RestRequestBuilder from the
 * connection's base URI, the path, GET and the caller's parameters, sets this class's
 * query-parameter format, and passes everything to the inherited doRequest. The response stream
 * and HTTP attributes are delivered through the completion callback rather than returned.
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
 * Returns a list of upstream dataflows for the specified dataflow.
 */
public class GetGroupsDataflowsUpstreamDataflowsByGroupIdDataflowIdOperation extends BaseRestOperation {

  /**
   * Pattern.quote keeps the braces literal, so only the exact text {groupId} is matched; it is
   * compiled once and reused by every call.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile(Pattern.quote("{groupId}"));
  /**
   * Literal matcher for the dataflow placeholder, kept separate so each id fills only its own
   * slot.
   */
  private static final Pattern DATAFLOW_ID_PATTERN = Pattern.compile(Pattern.quote("{dataflowId}"));
  /**
   * Handed to setQueryParamFormat for each request, fixing the builder's MULTIMAP query-parameter
   * format for this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Declares error types from RequestErrorTypeProvider and a JSON output; being void, the method
   * reports its outcome only via callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Upstream Dataflows In Group")
  @Summary("Get Upstream Dataflows In Group<br><p>Returns a list of upstream dataflows for the specified dataflow.")
  @MediaType(MediaType.APPLICATION_JSON)
  public void getGroupsDataflowsUpstreamDataflowsByGroupIdDataflowId(@Config RestConfiguration config,
                                       @Connection RestConnection connection,
                                       @DisplayName("Group Id")
                                          String groupId,
                                       @DisplayName("Dataflow Id")
                                          String dataflowId,
                                       @ParameterGroup(name = "Request Parameters")
                                          NonEntityRequestParameters parameters,
                                       @ParameterGroup(name = "Connector Overrides")
                                          ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/groups/{groupId}/dataflows/{dataflowId}/upstreamDataflows";
    // groupId "g1" produces "/groups/g1/dataflows/{dataflowId}/upstreamDataflows"; the dataflow
    // placeholder survives for the next step. A null id throws NullPointerException.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // dataflowId "d9" completes the path as "/groups/g1/dataflows/d9/upstreamDataflows"; one
    // placeholder means one replacement.
    requestPath = DATAFLOW_ID_PATTERN.matcher(requestPath).replaceAll(dataflowId);
    // The relative path, the connection's base URI, GET and the user's request parameters go into
    // one builder.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
        parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // Executes with the override response timeout in milliseconds; streamingHelper and callback
    // let doRequest stream the body and signal completion.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
