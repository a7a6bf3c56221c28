/*
 * Fetches one issue priority by its ID and hands back the JSON response body as a stream. The
 * operation method replaces the {id} placeholder in a fixed path with the caller's string through
 * a precompiled pattern. It then builds a GET request with the shared query-parameter format and a
 * JSON accept header, adding no operation-specific query parameters. The request is passed to the
 * inherited doRequest with the response timeout from the overrides, and the result goes to the
 * runtime's completion callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3PriorityByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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
  * Returns an issue priority.
  * 
  * **[Permissions](#permissions) required:** Permission to access Jira.
  * 
  */
public class GetRestApi3PriorityByIdOperation extends BaseRestOperation {
  
  /**
   * Compiled once per class and shared by every call; it matches only the literal text {id}.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  
  /**
   * Query-parameter format used for each request this operation builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Priority")
  @Summary("Returns an issue priority.\n\n**[Permissions](#permissions) required:** Permission to access Jira.\n")
  @MediaType(value="application/json")
  @OutputResolver(output=GetRestApi3PriorityByIdOutputMetadataResolver.class)
  public void getRestApi3PriorityById(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("id")
      @Summary("The ID of the issue priority.")
      String id,
        @ParameterGroup(name = "Request Parameters")
        NonEntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper,
        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    
    String requestPath = "/rest/api/3/priority/{id}";
    // Here the ID is a String and is put into the path as given, with no path-segment encoding; an
    // id of 3 gives /rest/api/3/priority/3.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);
    // The builder joins the relative path to the connection's base URI, and the caller's Request
    // Parameters group is forwarded as is.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
        parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json");
    
    // The response timeout comes from the per-call overrides in milliseconds, and the callback
    // receives the InputStream body and HttpResponseAttributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
