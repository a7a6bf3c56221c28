/*
 * Sends a GET request to the auth.revoke method of the Slack REST connection, with a single test
 * flag as a query parameter. The operation method builds a RestRequestBuilder from the
 * connection's base URI, the path and the shared request parameters. It sets the query format,
 * asks for JSON and adds the flag as text. The builder is then passed to the inherited doRequest
 * with the override timeout, the streaming helper and the completion callback that delivers the
 * response.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAuthrevokeOutputMetadataResolver;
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
 * Holds no per-instance state; the request depends only on the arguments of each call.
 */
public class GetAuthrevokeOperation extends SlackRestOperation {

  /**
   * Query format set on the builder ahead of the test parameter.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The test flag is a primitive boolean, so it can never be null, even though it is marked
   * optional. As a result, a value for it is sent on every call.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Auth revoke")
  @Summary("Revokes a token.")
  @MediaType(value = MediaType.APPLICATION_JSON)
  @OutputResolver(output = GetAuthrevokeOutputMetadataResolver.class)
  public void getAuthrevoke(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @Optional @DisplayName("test") @Summary("Setting this parameter to `1` triggers a _testing mode_ where the specified token will not actually be revoked.") boolean test,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Relative path after the connection's base URI; it names the revoke method.
    String requestPath = "/auth.revoke";

    // String.valueOf turns the flag into the text "true" or "false". For example, when test is
    // false the query carries test=false rather than leaving the parameter out.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath,
            HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("test", String.valueOf(test));

    // Sends the built request with the override timeout in milliseconds. The result and its HTTP
    // attributes come back through the callback, not as a return value.
    doRequest(config, connection, builder,
        overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
