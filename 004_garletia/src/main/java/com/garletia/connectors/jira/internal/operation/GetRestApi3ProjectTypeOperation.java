/*
 * Sends a GET to the fixed project-type listing path and passes the JSON response stream to the
 * completion callback. The method makes a RestRequestBuilder from the connection's base URI, the
 * path and the request parameters group, and adds an accept header. It then gives the builder,
 * with the overrides' timeout, to the inherited doRequest. Output metadata comes from the named
 * resolver class.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectTypeOutputMetadataResolver;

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
 * Operations for GET /rest/api/3/project/type
 */
public class GetRestApi3ProjectTypeOperation extends BaseRestOperation {

  /**
   * Shared by every call and set on each builder. The operation adds no query parameters of its
   * own.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns all project types.
   * 
   * @param config Configuration parameters for the connector operations.
   * @param connection A connection to the REST server.
   * @param parameters Additional request parameters.
   * @param overrides Connector overrides, such as the response timeout.
   * @param streamingHelper streaming helper.
   * @param callback The completion callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get All Project Types")
  @Summary("Returns all [project types](https://confluence.atlassian.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ProjectTypeOutputMetadataResolver.class)
  @SuppressWarnings("unchecked")
  public void getRestApi3ProjectType(
                                     @Config RestConfiguration config,
                                     @Connection RestConnection connection,
                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                     @ParameterGroup(
                                         name = "Connector Overrides") ConfigurationOverrides overrides,
                                     @SuppressWarnings("rawtypes") StreamingHelper streamingHelper,
                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // A fixed path with no placeholders, so no substitution step is needed.
    String requestPath = "/rest/api/3/project/type";

    // A new builder on each call joins the base URI and path and takes the request parameters. The
    // accept header asks for JSON, matching @MediaType.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            // Headers format accepted by the endpoint
            .addHeader("accept", "application/json");

    // Results are delivered only through the callback. A null overrides group would throw at
    // getResponseTimeoutAsMillis() before the request is sent.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
