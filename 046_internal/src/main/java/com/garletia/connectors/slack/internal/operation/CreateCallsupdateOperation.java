/*
 * Sends a JSON POST to the Slack calls.update endpoint, which updates information about a call,
 * exposed as a non-blocking Mule operation. The method builds one request from the connection's
 * base URI and the endpoint path. It adds the MULTIMAP query format from a class constant, JSON
 * content-type and accept headers, and the caller's content stream as the body. It then passes the
 * request to the inherited doRequest. Streaming type and response timeout both come from the
 * configuration overrides parameter group. The result is delivered through the completion
 * callback, since the method returns void.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateCallsupdateInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateCallsupdateOutputMetadataResolver;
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
 * Operation createCallsupdate
 *
 */
public class CreateCallsupdateOperation extends SlackRestOperation {

  /**
   * Query parameter format for createCallsupdate operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation createCallsupdate Calls update.
   * <p>
   * Updates information about a Call.
   *
   * @param connection    Connection reference.
   * @param requestParameters A group of query and header parameters needed for the request.
   * @param callsupdateContent Operation payload
   * @param streamingHelper Helper to handle caching for streaming output
   * @param callback Callback to generate the response
   *
   * @return void
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Calls update")
  @Summary("Updates information about a Call.")
  @MediaType("application/json")
  @OutputResolver(output = CreateCallsupdateOutputMetadataResolver.class)
  public void createCallsupdate(@Config RestConfiguration config,
                                @Connection RestConnection connection,
                                @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateCallsupdateInputMetadataResolver.class) TypedValue<InputStream> callsupdateContent,
                                @ParameterGroup(name = "Request Parameters") EntityRequestParameters requestParameters,
                                @ParameterGroup(name = "Connector Overrides") final ConfigurationOverrides configurationOverrides,
                                StreamingHelper streamingHelper,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This is the endpoint path for the call update. It is combined with the base URI held by the
    // connection, not with any value from the configuration.
    final String requestPath = "/calls.update";

    // All request settings are applied in one chained expression, because doRequest receives only
    // the finished builder. requestParameters and the POST method enter through the constructor,
    // and MULTIMAP controls how their query values are formatted. The JSON headers match the
    // payload type. callsupdateContent is attached as the body with the streaming type taken from
    // the overrides.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, requestParameters)
                                        .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                        .addHeader("content-type", "application/json")
                                        .addHeader("accept", "application/json")
                                        .setBody(callsupdateContent, configurationOverrides.getStreamingType());

    // The inherited doRequest performs the call using the response timeout from the overrides,
    // converted to milliseconds, and the streaming helper for the returned stream. The callback
    // parameter is the channel for both the response body and the HttpResponseAttributes.
    doRequest(config, connection, requestBuilder, configurationOverrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
