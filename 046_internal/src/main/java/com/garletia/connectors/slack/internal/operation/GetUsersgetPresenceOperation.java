/*
 * Sends one GET request for a user's presence and hands the streamed reply to the Mule completion
 * callback. The operation method builds a RestRequestBuilder from the connection's base URI, the
 * fixed path, the caller's request parameters and an optional user value. It then passes that
 * builder, together with the per-call timeout, the streaming helper and the callback, to doRequest
 * inherited from SlackRestOperation. Apart from the static query-format constant, nothing is kept
 * between calls.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetUsersgetPresenceOutputMetadataResolver;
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
 * Gets user presence information.
 */
public class GetUsersgetPresenceOperation extends SlackRestOperation {

  /**
   * Applied to every builder this class creates, so query parameters use the builder's MULTIMAP
   * layout; being static and final, it is the same for every call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Users get Presence")
  @Summary("Gets user presence information.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetUsersgetPresenceOutputMetadataResolver.class)
  public void getUsersgetPresence(@Config RestConfiguration config,
                                  @Connection RestConnection connection,
                                  @Optional @DisplayName("user") @Summary("User for whom to get presence info. Defaults to the authenticated user.") String user,
                                  @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                  @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                  StreamingHelper streamingHelper,
                                  CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Relative endpoint path, combined with connection.getBaseUri() in the builder constructor
    // below.
    String requestPath = "/users.getPresence";
    // The accept header asks for JSON to match the declared application/json media type. The user
    // value is added as the user query parameter exactly as given, including when the caller left
    // it unset and it is null.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json").addQueryParam("user", user);
    // The timeout in milliseconds comes from the per-call overrides group. doRequest receives the
    // config, connection, finished builder, streaming helper and callback, and it sends the
    // request.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
