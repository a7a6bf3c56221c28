/*
 * Defines one connector operation that fetches Jira's global settings with an HTTP GET and hands
 * the reply to the caller through a completion callback, since the method itself returns nothing.
 * The method builds a RestRequestBuilder from the connection's base URI, a fixed path, the GET
 * method and the caller's request parameters. It then sets the class-wide query parameter format
 * and a JSON accept header, and passes the builder to the inherited doRequest along with the
 * configuration, the connection, the response timeout override and the streaming helper. The
 * output type offered to users comes from the metadata resolver named in the annotations.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ConfigurationOutputMetadataResolver;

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
 * <p/>
 * This class represents an extension operation
 */
public class GetRestApi3ConfigurationOperation extends BaseRestOperation {

  /**
   * Query parameter format set on every builder this operation creates; because it is static and
   * final, all invocations share the same value.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the [global settings](https://confluence.atlassian.com/x/qYXKM)
   * in Jira.
   *
   * @param connection The {@link RestConnection} to use for the request.
   * @param parameters Wrapper for common request parameters
   * @param overrides Wrapper for the available connector level configurations.
   * @param callback response callback
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Configuration")
  @Summary("Returns the [global settings](https://confluence.atlassian.com/x/qYXKM) in Jira.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ConfigurationOutputMetadataResolver.class)
  public void getRestApi3Configuration(@Config RestConfiguration config, @Connection RestConnection connection,
                                       @ParameterGroup(
                                           name = "Request Parameters") NonEntityRequestParameters parameters,
                                       @ParameterGroup(
                                           name = "Connector Overrides") ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path has no placeholders, so no substitution step is needed before the builder appends
    // it to the connection's base URI.
    String requestPath = "/rest/api/3/configuration";
    // The caller's request parameters go in at construction, and each chained setter returns a
    // builder, so the format and the JSON accept header are added before the builder is stored and
    // handed on.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The response timeout comes from the per-call overrides in milliseconds, and the result or
    // failure reaches the flow through the callback rather than through a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
