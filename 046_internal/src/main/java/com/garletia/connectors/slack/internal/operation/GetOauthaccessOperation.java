package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetOauthaccessOutputMetadataResolver;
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
 * Exchanges a temporary OAuth verifier code for an access token.
 *
 */
public class GetOauthaccessOperation extends SlackRestOperation {

  /**
   * Query parameter format shared by every request this class builds. It is set before any
   * parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Exchanges a temporary OAuth verifier code for an access token.
   *
   * @param config            at configuration level (See {@link RestConfiguration}).
   * @param connection        at connection level (See {@link RestConnection}).
   * @param singleChannel     Request the user to add your app only to a single channel. Only valid with a [legacy workspace
   *                          app](https://api.
   * @param redirectUri       This must match the originally submitted URI (if one was sent).
   * @param clientId          Issued when you created your application.
   * @param code              The `code` param returned via the OAuth callback.
   * @param clientSecret      Issued when you created your application.
   * @param parameters        Parameters for entity and header of the operation (See {@link NonEntityRequestParameters}).
   * @param overrides         Config parameters for the client (See {@link ConfigurationOverrides}).
   * @param streamingHelper   (See {@link StreamingHelper}).
   * @param callback          {@link CompletionCallback} managed by the SDK.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Oauth access")
  @Summary("Exchanges a temporary OAuth verifier code for an access token.")
  @MediaType("application/json")
  @OutputResolver(output = GetOauthaccessOutputMetadataResolver.class)
  public void getOauthaccess(@Config RestConfiguration config,
                             @Connection RestConnection connection,
                             @Optional @DisplayName("Single channel") @Summary("Request the user to add your app only to a single channel. Only valid with a [legacy workspace app](https://api.slack.") boolean singleChannel,
                             @Optional @DisplayName("Redirect uri") @Summary("This must match the originally submitted URI (if one was sent).") String redirectUri,
                             @Optional @DisplayName("Client id") @Summary("Issued when you created your application.") String clientId,
                             @Optional @DisplayName("code") @Summary("The `code` param returned via the OAuth callback.") String code,
                             @Optional @DisplayName("Client secret") @Summary("Issued when you created your application.") String clientSecret,
                             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                             StreamingHelper streamingHelper,
                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Slack Web API method name, resolved against the connection's base URI.
    String requestPath =
        "/oauth.access";

    // All five values travel in the query string of a GET. The four String parameters are optional
    // and passed as given, including null; nothing here checks that code, client_id or
    // client_secret is present. singleChannel is a primitive, so single_channel is always sent, as
    // "true" or "false". redirect_uri is not compared with any earlier value here.
    RestRequestBuilder requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("single_channel", String.valueOf(singleChannel))
            .addQueryParam("redirect_uri", redirectUri)
            .addQueryParam("client_id", clientId)
            .addQueryParam("code", code)
            .addQueryParam("client_secret", clientSecret);

    // The outcome is delivered through the callback, not returned. The response timeout comes from
    // this operation's overrides.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
              callback);

  }
}
