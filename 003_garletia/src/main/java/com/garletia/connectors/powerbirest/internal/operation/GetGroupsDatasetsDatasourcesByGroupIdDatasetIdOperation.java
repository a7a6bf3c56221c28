/*
 * Lists the datasources behind one dataset in one workspace, sending a GET whose path needs a
 * group id and a dataset id. The operation method fills {groupId} and then {datasetId} in a fixed
 * template, each with its own precompiled literal pattern. The finished path, the GET method and
 * the caller's request parameters go into a RestRequestBuilder with this class's query-parameter
 * format. That builder is passed to the inherited doRequest, and results come back through the
 * completion callback as a stream plus HTTP attributes.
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
 * Returns a list of datasources for the specified dataset from the specified workspace.
 */
public class GetGroupsDatasetsDatasourcesByGroupIdDatasetIdOperation extends BaseRestOperation {

  /**
   * Literal match on the exact text {groupId}; Pattern.quote keeps the braces from acting as regex
   * syntax.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile(Pattern.quote("{groupId}"));
  /**
   * Separate literal pattern for the dataset slot, so each id lands only in its own placeholder.
   */
  private static final Pattern DATASET_ID_PATTERN = Pattern.compile(Pattern.quote("{datasetId}"));
  /**
   * Set on each builder through setQueryParamFormat, fixing the builder's MULTIMAP query-parameter
   * format for this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Errors are typed by RequestErrorTypeProvider and output is declared JSON. The void signature
   * means callback carries the outcome.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Datasources In Group From Dataset")
  @Summary("Get Datasources In Group<br><p>Returns a list of datasources for the specified dataset from the specified workspace.")
  @MediaType(MediaType.APPLICATION_JSON)
  public void getGroupsDatasetsDatasourcesByGroupIdDatasetId(@Config RestConfiguration config,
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
    String requestPath = "/groups/{groupId}/datasets/{datasetId}/datasources";
    // groupId "g1" produces "/groups/g1/datasets/{datasetId}/datasources". A null id throws
    // NullPointerException before any request is built.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // datasetId "s5" completes the path as "/groups/g1/datasets/s5/datasources"; one placeholder,
    // one replacement.
    requestPath = DATASET_ID_PATTERN.matcher(requestPath).replaceAll(datasetId);
    // Combines the relative path with the connection's base URI, GET and the user's request
    // parameters.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
        parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // Sends with the override response timeout in milliseconds; streamingHelper and callback are
    // forwarded so doRequest can stream the body and signal completion.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
