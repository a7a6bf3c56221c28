/*
 * Lists the datasets of one workspace by sending a GET to a path built from a single group id. The
 * operation method substitutes the id into a fixed template with a precompiled literal pattern. It
 * wraps the path, GET and the caller's request parameters in a RestRequestBuilder that uses this
 * class's query-parameter format, then passes it to the inherited doRequest. The method returns
 * nothing; the response stream and HTTP attributes reach the flow through the completion callback.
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
 * Returns a list of datasets from the specified workspace.
<br/>
<br/>Required scope: Dataset
 */
public class GetGroupsDatasetsByGroupIdOperation extends BaseRestOperation {

  /**
   * Quoted so the braces are literal; compiling it once avoids rebuilding the regex on every call.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile(Pattern.quote("{groupId}"));
  /**
   * Passed to setQueryParamFormat for each request, so the builder applies its MULTIMAP format to
   * the caller's query parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Declares RequestErrorTypeProvider error types and a JSON output media type; because it is
   * void, the method reports results only via callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Datasets In Group")
  @Summary("Get Datasets In Group<br><p>Returns a list of datasets from the specified workspace.<br/>\n"
      + "<br/>Required scope: Dataset.")
  @MediaType(MediaType.APPLICATION_JSON)
  public void getGroupsDatasetsByGroupId(@Config RestConfiguration config,
                                       @Connection RestConnection connection,
                                       @DisplayName("Group Id")
                                          String groupId,
                                       @ParameterGroup(name = "Request Parameters")
                                          NonEntityRequestParameters parameters,
                                       @ParameterGroup(name = "Connector Overrides")
                                          ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/groups/{groupId}/datasets";
    // The single placeholder means one substitution: groupId "abc" becomes "/groups/abc/datasets".
    // A null groupId throws NullPointerException here.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // The relative path is joined with the connection's base URI inside the builder, alongside GET
    // and the user-supplied parameters.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
        parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The override timeout arrives in milliseconds. streamingHelper and callback let doRequest
    // stream the response and complete the operation.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
