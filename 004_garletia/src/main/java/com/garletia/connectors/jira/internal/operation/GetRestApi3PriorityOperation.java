/*
 * Fetches the full list of issue priorities and hands back the JSON response body as a stream. The
 * path has no placeholders, so no pattern is needed. The method builds a GET request to a fixed
 * path with the shared query-parameter format and a JSON accept header. It passes the request to
 * the inherited doRequest with the response timeout from the overrides, and the result reaches the
 * caller only through the completion callback.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3PriorityOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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
  * Returns the list of all issue priorities.
  * 
  * **[Permissions](#permissions) required:** Permission to access Jira.
  * 
  */
public class GetRestApi3PriorityOperation extends BaseRestOperation {
  
  /**
   * Query-parameter format used for every request from this operation, so any extra query values
   * in the caller's Request Parameters group are serialised the same way on each call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Priorities")
  @Summary("Returns the list of all issue priorities.\n\n**[Permissions](#permissions) required:** Permission to access Jira.\n")
  @MediaType(value="application/json")
  @OutputResolver(output=GetRestApi3PriorityOutputMetadataResolver.class)
  public void getRestApi3Priority(@Config RestConfiguration config, @Connection RestConnection connection,
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper,
        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    
    // The path is sent exactly as written, since it has no placeholders to substitute.
    String requestPath = "/rest/api/3/priority";
    // No operation-specific query parameters are added, so any query values come only from the
    // caller's Request Parameters group passed to the builder.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
        parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json");
    
    // The timeout is converted from the per-call overrides to milliseconds, and the streaming
    // helper and callback let doRequest deliver the response asynchronously.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
