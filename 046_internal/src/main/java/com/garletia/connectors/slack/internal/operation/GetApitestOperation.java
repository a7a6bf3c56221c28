/*
 * Issues a GET to the "/api.test" path under the connection's base URI, with two optional strings,
 * foo and error, as query parameters and a JSON accept header. The operation method builds a
 * RestRequestBuilder from the connection, the request-parameter group and these values. It then
 * hands the builder to the inherited doRequest, together with the configuration, the per-operation
 * response timeout and the streaming helper. The method returns void, so its result reaches the
 * caller only through the CompletionCallback, which carries the response stream and the HTTP
 * response attributes.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetApitestOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetApitestOperation extends SlackRestOperation {

  /**
   * Query-parameter format set on the builder; it is one static constant, so every request from
   * this class is built the same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Both String inputs are optional, so either may be null when it is handed to addQueryParam;
   * nothing here supplies a default.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Api test")
  @Summary("Checks the API calling code.")
  @MediaType("application/json")
  @OutputResolver(output = GetApitestOutputMetadataResolver.class)
  public void getApitest(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @Optional @DisplayName("foo") @Summary("Example property to return") String foo,
      @Optional @DisplayName("error") @Summary("Error response to return") String error,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/api.test";
    // The "Request Parameters" group goes into the constructor first, and the fixed header and
    // query values are chained on after it.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("foo", foo)
        .addQueryParam("error", error);

    // The timeout comes from the "Connector Overrides" group on each call, not from the shared
    // configuration.
    this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
