/*
 * Sends a JSON POST to the Slack calls.participants.remove endpoint, which registers participants
 * removed from a call, as a non-blocking Mule operation. The single method combines the
 * connection's base URI, the endpoint path, the MULTIMAP query format from a class constant, fixed
 * JSON headers and the caller's content stream into a RestRequestBuilder. It passes that builder
 * to the inherited doRequest. The connector overrides provide the body streaming type and the
 * response timeout, and the class holds no mutable state. Because the method is void, results and
 * errors surface through the completion callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateCallsparticipantsremoveInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateCallsparticipantsremoveOutputMetadataResolver;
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
 * Operation createCallsparticipantsremove
 *
 */
public class CreateCallsparticipantsremoveOperation extends SlackRestOperation {

  /**
   * Query parameter format for createCallsparticipantsremove operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation createCallsparticipantsremove Calls participants remove.
   * <p>
   * Registers participants that are removed from a Call.
   *
   * @param connection    Connection reference.
   * @param requestParameters A group of query and header parameters needed for the request.
   * @param callsparticipantsaddContent Operation payload
   * @param streamingHelper Helper to handle caching for streaming output
   * @param callback Callback to generate the response
   *
   * @return void
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Calls participants remove")
  @Summary("Registers participants that are removed from a Call.")
  @MediaType("application/json")
  @OutputResolver(output = CreateCallsparticipantsremoveOutputMetadataResolver.class)
  public void createCallsparticipantsremove(@Config RestConfiguration config,
                                            @Connection RestConnection connection,
                                            @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateCallsparticipantsremoveInputMetadataResolver.class) TypedValue<InputStream> callsparticipantsaddContent,
                                            @ParameterGroup(name = "Request Parameters") EntityRequestParameters requestParameters,
                                            @ParameterGroup(name = "Connector Overrides") final ConfigurationOverrides configurationOverrides,
                                            StreamingHelper streamingHelper,
                                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This is the endpoint path for participant removal. The builder pairs it with the
    // connection's base URI, so only this string differs from the add operation's request setup.
    final String requestPath = "/calls.participants.remove";

    // The parameter named callsparticipantsaddContent is the primary content of this remove
    // operation, and it becomes the request body here. The constructor fixes the POST method and
    // takes requestParameters, and the MULTIMAP constant shapes how those query values are
    // formatted. The content-type and accept headers are fixed to JSON. The body's streaming type
    // comes from the connector overrides instead of being hard-coded.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, requestParameters)
                                        .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                        .addHeader("content-type", "application/json")
                                        .addHeader("accept", "application/json")
                                        .setBody(callsparticipantsaddContent, configurationOverrides.getStreamingType());

    // The assembled request goes to the inherited doRequest together with the override timeout in
    // milliseconds and the streaming helper. This method does no further work after the call, and
    // the caller receives the InputStream response and HttpResponseAttributes only through the
    // callback.
    doRequest(config, connection, requestBuilder, configurationOverrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
