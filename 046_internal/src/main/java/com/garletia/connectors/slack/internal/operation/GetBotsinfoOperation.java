/*
 * Sends a GET request to the bots.info method of the Slack REST connection, with an optional bot
 * identifier as a query parameter. The operation method builds a RestRequestBuilder from the
 * connection's base URI, the path and the shared request parameters. It adds a JSON accept header
 * and the bot value, then passes the builder to the inherited doRequest with the override timeout,
 * the streaming helper and the completion callback that carries the response back.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetBotsinfoOutputMetadataResolver;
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

/**
 * Has no instance state; the request is built only from each call's arguments.
 */
public class GetBotsinfoOperation extends SlackRestOperation {

  /**
   * Query format applied to the builder before the bot parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The bot argument is marked optional, so it may be unset when it reaches the builder. The
   * response is delivered only through the callback.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Bots info")
  @Summary("Gets information about a bot user.")
  @MediaType(value = MediaType.APPLICATION_JSON)
  @OutputResolver(output = GetBotsinfoOutputMetadataResolver.class)
  public void getBotsinfo(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @Optional @DisplayName("bot") @Summary("Bot user to get info on") String bot,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Relative path after the connection's base URI; it selects the bot info method.
    String requestPath = "/bots.info";

    // The accept header asks for JSON, then the bot value is added under the query name bot.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath,
            HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("bot", bot);

    // Hands over the builder with the override timeout converted to milliseconds. The helper and
    // callback are forwarded unchanged so the body can be streamed back.
    doRequest(config, connection, builder,
        overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
