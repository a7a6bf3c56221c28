/*
 * Sends a reactions.add request as an HTTP POST whose JSON body comes from the flow, and reports
 * the reply asynchronously. The operation method fills a RestRequestBuilder with the connection's
 * base URI, the fixed endpoint path, the caller's request parameters, JSON headers and the
 * streamed body. It then calls the inherited doRequest with the configuration, connection,
 * builder, a per-call timeout, the streaming helper and the completion callback. Both the body
 * streaming type and the timeout come from the Connector Overrides group, which lets single calls
 * differ from the shared configuration.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateReactionsaddInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateReactionsaddOutputMetadataResolver;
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
 * Holds one connector operation; execution of the built request is delegated to the
 * SlackRestOperation superclass.
 */
public class CreateReactionsaddOperation extends SlackRestOperation {

  /**
   * Static and shared across calls, so every invocation applies the same query parameter format to
   * the Request Parameters group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Reactions add")
  @Summary("Adds a reaction to an item.")
  @MediaType("application/json")
  @OutputResolver(output = CreateReactionsaddOutputMetadataResolver.class)
  public void createReactionsadd(@Config RestConfiguration config,
                             @Connection RestConnection connection,
                             @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateReactionsaddInputMetadataResolver.class) TypedValue<InputStream> reactionsaddContent,
                             @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                             StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Relative path that the builder combines with connection.getBaseUri(), so the target host
    // comes from the connection while the endpoint is fixed here.
    final String requestPath = "/reactions.add";
    // The content-type header describes the outgoing body and accept asks for a JSON reply, which
    // matches the application/json output media type declared above; setBody goes last and uses
    // the overrides' streaming type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(reactionsaddContent, overrides.getStreamingType());

    // The response timeout is taken from the overrides in milliseconds, so a value set there
    // applies only to this call.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
