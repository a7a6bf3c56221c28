/*
 * Fetches one component by sending GET to /rest/api/3/component/{id}, with the caller's ID written
 * into the path. The operation method substitutes the placeholder, builds a request that accepts
 * JSON and adds no query parameters, and passes it to the inherited doRequest. doRequest streams
 * the response body and HTTP attributes back through the completion callback. Only static
 * constants are kept.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ComponentByIdOutputMetadataResolver;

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

public class GetRestApi3ComponentByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal placeholder {id}; the escaped brace stops the regex engine from reading it
   * as a quantifier. Only its pattern text is handed to replaceAll.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * id is required and typed as String, so it goes into the path without any numeric check. The
   * output shape is described by the named metadata resolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Component")
  @Summary("Returns a component.\n\nThis operation can be accessed anonymously.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ComponentByIdOutputMetadataResolver.class)
  public void getRestApi3ComponentById(@Config RestConfiguration config,
                              @Connection RestConnection connection,
                              @DisplayName("id")
                                             @Summary("The ID of the component.")
                                                     String id
                                 ,
                              @ParameterGroup(name="Request Parameters") NonEntityRequestParameters parameters,
                              @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides,
                              StreamingHelper streamingHelper,
                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/component/{id}";
    // The template has a single {id}, so, for example, an id of 10000 gives
    // /rest/api/3/component/10000.
    requestPath = requestPath.replaceAll(ID_PATTERN.pattern(), id);
    // The accept header matches the declared application/json media type. Extra headers or query
    // values can only come through the parameters group passed to the constructor.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/json");

    // doRequest applies the per-call timeout from overrides in milliseconds and reports the
    // outcome, success or error, through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
