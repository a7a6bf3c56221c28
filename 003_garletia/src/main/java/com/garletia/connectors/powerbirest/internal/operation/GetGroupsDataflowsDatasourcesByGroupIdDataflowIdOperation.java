/*
 * Lists the datasources of one dataflow inside one workspace by sending a GET to a path that needs
 * two ids. The operation method fills the {groupId} placeholder and then the {dataflowId}
 * placeholder of a fixed template, each with its own precompiled literal pattern. It wraps the
 * finished path, the GET method and the caller's request parameters in a RestRequestBuilder with
 * this class's query-parameter format, and hands it to the inherited doRequest. Output arrives
 * through the completion callback as a stream plus HTTP response attributes.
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
 * Returns a list of datasources for the specified dataflow.
<br/>
<br/>Required scope: Dataflow
 */
public class GetGroupsDataflowsDatasourcesByGroupIdDataflowIdOperation extends BaseRestOperation {

  /**
   * Quoted so the braces are matched literally; it finds only the {groupId} text and leaves
   * {dataflowId} in place for the next pattern.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile(Pattern.quote("{groupId}"));
  /**
   * Same literal-quoting approach for the second placeholder, compiled once and shared across
   * calls.
   */
  private static final Pattern DATAFLOW_ID_PATTERN = Pattern.compile(Pattern.quote("{dataflowId}"));
  /**
   * Passed to setQueryParamFormat on every builder this class creates, selecting the builder's
   * MULTIMAP format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Errors are typed through RequestErrorTypeProvider and output is declared as JSON; the void
   * signature means the result travels only through callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Dataflow Data Sources")
  @Summary("Get Dataflow Data Sources<br><p>Returns a list of datasources for the specified dataflow.<br/>\n"
      + "<br/>Required scope: Dataflow.")
  @MediaType(MediaType.APPLICATION_JSON)
  public void getGroupsDataflowsDatasourcesByGroupIdDataflowId(@Config RestConfiguration config,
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
    String requestPath = "/groups/{groupId}/dataflows/{dataflowId}/datasources";
    // First pass: groupId "g1" turns the template into
    // "/groups/g1/dataflows/{dataflowId}/datasources". A null id throws NullPointerException here.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // Second pass on the partly filled path: dataflowId "d9" gives
    // "/groups/g1/dataflows/d9/datasources". Each pattern matches only its own placeholder, so the
    // two passes do not touch each other's text.
    requestPath = DATAFLOW_ID_PATTERN.matcher(requestPath).replaceAll(dataflowId);
    // The builder joins the relative path to the connection's base URI and carries GET plus the
    // user's request parameters.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
        parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // Sends the request with the override timeout in milliseconds, forwarding streamingHelper and
    // callback so the response body can be streamed back.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
