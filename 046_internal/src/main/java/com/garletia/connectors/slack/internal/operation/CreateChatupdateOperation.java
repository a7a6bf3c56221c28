/*
 * Defines the Chat update connector operation, which sends a JSON content stream by POST to the
 * /chat.update path. It follows the same build-then-delegate order as the other operations in this
 * package. A RestRequestBuilder is configured with base URI, path, method, request parameters,
 * query format, headers and body. The inherited doRequest then runs it with the configuration,
 * timeout, streaming helper and callback, and results reach the flow only through the completion
 * callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateChatupdateInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateChatupdateOutputMetadataResolver;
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
 * Holds no mutable state of its own; everything a request needs is supplied per call.
 */
public class CreateChatupdateOperation extends SlackRestOperation {

  /**
   * Static query-parameter format applied to the builder on every call of the operation below.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Updates a message.
   *
   * @param config     The configuration instance.
   * @param connection The connection to use to perform the request
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Chat update")
  @Summary("Updates a message.")
  @MediaType("application/json")
  @OutputResolver(output = CreateChatupdateOutputMetadataResolver.class)
  public void createChatupdate(@Config RestConfiguration config,
                               @Connection RestConnection connection,
                               @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateChatupdateInputMetadataResolver.class) TypedValue<InputStream> chatupdateContent,
                               @ParameterGroup(
                                   name = "Request Parameters") EntityRequestParameters parameters,
                               @ParameterGroup(
                                   name = "Connector Overrides") ConfigurationOverrides overrides,
                               StreamingHelper streamingHelper,
                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Endpoint path relative to the connection's base URI; together with POST it determines which
    // remote method is invoked.
    final String requestPath = "/chat.update";
    // The content-type header labels the caller's stream as JSON and accept requests a JSON reply.
    // The streaming type read from overrides controls how that stream is set as the body.
    final RestRequestBuilder requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(chatupdateContent, overrides.getStreamingType());

    // The overrides already supply the response timeout in milliseconds, and doRequest reports the
    // result or failure via callback.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
