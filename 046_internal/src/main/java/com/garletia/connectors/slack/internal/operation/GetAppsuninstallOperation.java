/*
 * Sends a GET request to the apps.uninstall method of the Slack REST connection, with an optional
 * client id and client secret as query parameters. The operation method builds a
 * RestRequestBuilder from the connection's base URI, the path and the shared request parameters.
 * It adds a JSON accept header and the two credentials, then passes the builder to the inherited
 * doRequest along with the override timeout, the streaming helper and the completion callback that
 * returns the result.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAppsuninstallOutputMetadataResolver;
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
 * Has no instance state; every call builds its request anew from its own arguments.
 */
public class GetAppsuninstallOperation extends SlackRestOperation {

  /**
   * Shared query format applied to each builder before its query parameters are added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Both credential arguments are marked optional, so either one may arrive unset when it is
   * handed to the builder. Nothing is returned directly; the result is delivered only through the
   * callback.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Apps uninstall")
  @Summary("Uninstalls your app from a workspace.")
  @MediaType(value = MediaType.APPLICATION_JSON)
  @OutputResolver(output = GetAppsuninstallOutputMetadataResolver.class)
  public void getAppsuninstall(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @Optional @DisplayName("Client secret") @Summary("Issued when you created your application.") String clientSecret,
      @Optional @DisplayName("Client id") @Summary("Issued when you created your application.") String clientId,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Path placed after the base URI taken from the connection; it selects the remote uninstall
    // method.
    String requestPath = "/apps.uninstall";

    // The Java names clientSecret and clientId are sent as client_secret and client_id. The accept
    // header asks for a JSON response, which matches the declared media type of the operation.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath,
            HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("client_secret", clientSecret)
                .addQueryParam("client_id", clientId);

    // Hands over the builder together with the timeout from the Connector Overrides group in
    // milliseconds. The helper and callback are passed unchanged so the response can be streamed
    // back to the flow.
    doRequest(config, connection, builder,
        overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
