/*
 * Sends a JSON POST to the Slack calls.participants.add endpoint, which registers participants
 * added to a call, and exposes it as a non-blocking Mule operation. The one method takes the
 * primary content stream and builds a request from the connection's base URI, the endpoint path,
 * the MULTIMAP query format held in a class constant, and fixed JSON headers. It then hands that
 * request to the inherited doRequest. No instance state is kept, and the configuration overrides
 * supply both the body streaming type and the response timeout. The method returns void, so the
 * outcome reaches the caller only through the completion callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateCallsparticipantsaddInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateCallsparticipantsaddOutputMetadataResolver;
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
 * Operation createCallsparticipantsadd
 *
 */
public class CreateCallsparticipantsaddOperation extends SlackRestOperation {

  /**
   * Query parameter format for createCallsparticipantsadd operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation createCallsparticipantsadd Calls participants add.
   * <p>
   * Registers new participants that are added to a Call.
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
  @DisplayName("Calls participants add")
  @Summary("Registers new participants that are added to a Call.")
  @MediaType("application/json")
  @OutputResolver(output = CreateCallsparticipantsaddOutputMetadataResolver.class)
  public void createCallsparticipantsadd(@Config RestConfiguration config,
                                         @Connection RestConnection connection,
                                         @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateCallsparticipantsaddInputMetadataResolver.class) TypedValue<InputStream> callsparticipantsaddContent,
                                         @ParameterGroup(name = "Request Parameters") EntityRequestParameters requestParameters,
                                         @ParameterGroup(name = "Connector Overrides") final ConfigurationOverrides configurationOverrides,
                                         StreamingHelper streamingHelper,
                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This is the fixed endpoint path for this operation. It is passed to the builder together
    // with connection.getBaseUri(), so editing it changes the target call while leaving the base
    // URI on the connection untouched.
    final String requestPath = "/calls.participants.add";

    // The builder must be fully configured before it is handed on. The POST method and
    // requestParameters enter through the constructor, and the MULTIMAP constant governs how those
    // query parameters are formatted. Both headers are pinned to application/json because the
    // payload is JSON. setBody attaches the caller's content stream with the streaming type chosen
    // in the connector overrides.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, requestParameters)
                                        .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                        .addHeader("content-type", "application/json")
                                        .addHeader("accept", "application/json")
                                        .setBody(callsparticipantsaddContent, configurationOverrides.getStreamingType());

    // Execution is delegated to the inherited doRequest, which receives the response timeout in
    // milliseconds from the overrides and the streaming helper for the output stream. The callback
    // is the only path by which the InputStream body and HttpResponseAttributes come back, because
    // this method returns nothing.
    doRequest(config, connection, requestBuilder, configurationOverrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
