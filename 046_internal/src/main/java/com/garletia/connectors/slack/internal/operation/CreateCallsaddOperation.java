/*
 * Sends one JSON POST to the calls.add path and returns the HTTP response to the flow
 * asynchronously. The operation method turns the connection's base URI, the request parameters,
 * the primary content and the per-call overrides into a RestRequestBuilder. It then hands the
 * builder and the callback to doRequest inherited from SlackRestOperation. The query format
 * constant is the only state outside a call.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateCallsaddInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateCallsaddOutputMetadataResolver;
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
 * Operation to perform the operation 'Create-callsadd' on the external system.
 */
public class CreateCallsaddOperation extends SlackRestOperation {

  /**
   * Set on the builder in every call, so the Request Parameters entries of each request are always
   * written to the query string in this format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * No value is returned; callback, passed to doRequest, carries the InputStream body and
   * HttpResponseAttributes. The resolvers describe to tooling the JSON content expected and the
   * JSON output produced.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Calls add")
  @Summary("Registers a new Call.")
  @MediaType("application/json")
  @OutputResolver(output = CreateCallsaddOutputMetadataResolver.class)
  public void createCallsadd(@Config RestConfiguration config,
                             @Connection RestConnection connection,
                             @Content(
                                 primary = true) @DisplayName(
                                     "Content") @TypeResolver(
                                         CreateCallsaddInputMetadataResolver.class) TypedValue<InputStream> callsaddContent,
                             @ParameterGroup(
                                 name = "Request Parameters") EntityRequestParameters parameters,
                             @ParameterGroup(
                                 name = "Connector Overrides") ConfigurationOverrides overrides,
                             StreamingHelper streamingHelper,
                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The builder pairs this path with connection.getBaseUri(), so only the endpoint path is fixed
    // in this class.
    String requestPath = "/calls.add";
    // All builder settings must be applied before doRequest takes the builder. JSON is declared
    // for the body and the reply, and callsaddContent is streamed according to the overrides'
    // streaming type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(callsaddContent, overrides.getStreamingType());
    // The timeout from the overrides is passed in milliseconds, alongside config, connection,
    // streamingHelper and the callback that completes the operation.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
