/*
 * Sends a reactions.remove request as an HTTP POST carrying the flow's JSON content and completes
 * asynchronously. The method creates a RestRequestBuilder from the connection's base URI, the
 * fixed endpoint path and the user's request parameters. It adds JSON content-type and accept
 * headers and the body stream, then delegates execution to the inherited doRequest together with a
 * per-call timeout and the completion callback. The Connector Overrides group controls both how
 * the body is streamed and how long to wait for the response.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateReactionsremoveInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateReactionsremoveOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Exposes one connector operation; the request itself is run by doRequest from the
 * SlackRestOperation superclass.
 */
public class CreateReactionsremoveOperation extends SlackRestOperation {

  /**
   * A single shared constant, so query parameters from the Request Parameters group are formatted
   * the same way on every call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Nothing is returned directly; the callback argument is forwarded to doRequest, and the
   * metadata resolvers give the input and output types shown for the JSON content and the result.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Reactions remove")
  @Summary("Removes a reaction from an item.")
  @MediaType("application/json")
  @OutputResolver(output = CreateReactionsremoveOutputMetadataResolver.class)
  public void createReactionsremove(@Config RestConfiguration config,
                             @Connection RestConnection connection,
                             @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateReactionsremoveInputMetadataResolver.class) TypedValue<InputStream> reactionsremoveContent,
                             @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                             StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Fixed endpoint path joined to the connection's base URI by the builder; only the host part
    // can vary between connections.
    final String requestPath = "/reactions.remove";
    // Headers are added before the body; setBody receives the overrides' streaming type, so the
    // payload stream handling can differ per call without touching global settings.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(reactionsremoveContent, overrides.getStreamingType());

    // config, connection and the streaming helper travel with the builder into doRequest, and the
    // timeout in milliseconds comes from the same overrides used for the body.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
