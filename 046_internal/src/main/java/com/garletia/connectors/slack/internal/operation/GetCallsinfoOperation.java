/*
 * Sends a GET request to the calls.info method of the Slack REST connection, carrying a call id as
 * its one query parameter. The operation method builds a RestRequestBuilder from the connection's
 * base URI, the path and the shared request parameters. It then adds a JSON accept header and the
 * id, and passes the builder to the inherited doRequest with the override timeout, the streaming
 * helper and the completion callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetCallsinfoOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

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
 * Stores nothing between calls; each request is built only from the method's arguments.
 */
public class GetCallsinfoOperation extends SlackRestOperation {

  /**
   * Query format set on the builder before the id is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The id argument is not marked optional, unlike the optional arguments in the other operations,
   * so a value is expected on every call. The result arrives only through the callback.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Calls info")
  @Summary("Returns information about a Call.")
  @MediaType(value = MediaType.APPLICATION_JSON)
  @OutputResolver(output = GetCallsinfoOutputMetadataResolver.class)
  public void getCallsinfo(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("id") @Summary("`id` of the Call returned by the [`calls.add`](/methods/calls.add) method.") String id,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Relative path after the connection's base URI; it names the call info method.
    String requestPath = "/calls.info";

    // After the format and the JSON accept header, the id is added under the query name id.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath,
            HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("id", id);

    // Sends the request with the timeout from the Connector Overrides group in milliseconds. The
    // body and its HTTP attributes come back through the callback.
    doRequest(config, connection, builder,
        overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
