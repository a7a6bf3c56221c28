/*
 * Fetches one dataset from one workspace by sending a GET to a path that takes a group id and a
 * dataset id. The operation method fills the two placeholders of a fixed template in turn, using
 * one precompiled literal pattern for each. It creates a RestRequestBuilder with the connection's
 * base URI, the finished path, GET and the caller's request parameters, applies this class's
 * query-parameter format, and calls the inherited doRequest. The result is delivered through the
 * completion callback as a response stream with HTTP attributes.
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
 * Returns the specified dataset from the specified workspace.
<br/>
<br/>Required scope: Dataset
 */
public class GetGroupsDatasetsByGroupIdDatasetIdOperation extends BaseRestOperation {

  /**
   * Matches the exact text {groupId}; quoting stops the braces from being parsed as a regex
   * quantifier.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile(Pattern.quote("{groupId}"));
  /**
   * Second literal pattern, for the dataset placeholder, compiled once and shared by all
   * invocations.
   */
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile(Pattern.quote("{datasetId}"));
  /**
   * Applied to every builder through setQueryParamFormat, so this operation always uses the
   * builder's MULTIMAP format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Errors are mapped by RequestErrorTypeProvider, and output is declared as JSON. The void return
   * means callback carries both success and failure.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Dataset In Group")
  @Summary("Get Dataset In Group<br><p>Returns the specified dataset from the specified workspace.<br/>\n"
      + "<br/>Required scope: Dataset.")
  @MediaType(MediaType.APPLICATION_JSON)
  public void getGroupsDatasetsByGroupIdDatasetId(@Config RestConfiguration config,
                                       @Connection RestConnection connection,
                                       @DisplayName("Group Id")
                                          String groupId,
                                       @DisplayName("Dataset Id")
                                          String datasetId,
                                       @ParameterGroup(name = "Request Parameters")
                                          NonEntityRequestParameters parameters,
                                       @ParameterGroup(name = "Connector Overrides")
                                          ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/groups/{groupId}/datasets/{datasetId}";
    // groupId "g1" gives "/groups/g1/datasets/{datasetId}". A null id throws NullPointerException
    // before a request exists.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // datasetId "s5" finishes the path as "/groups/g1/datasets/s5"; each pattern touches only its
    // own placeholder.
    requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);
    // The builder pairs the relative path with the connection's base URI, GET and the caller's
    // request parameters.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
        parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // Uses the timeout from the overrides in milliseconds and forwards streamingHelper and
    // callback so the response can be streamed back.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
