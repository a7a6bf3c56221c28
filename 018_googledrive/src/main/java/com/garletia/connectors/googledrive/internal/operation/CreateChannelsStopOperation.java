/*
 * Sends a POST to /channels/stop with a channel description as the JSON body, so that
 * notifications for that channel end. A RestRequestBuilder collects the JSON content-type header,
 * the standard query parameters and the streamed body. The inherited doRequest then performs the
 * call and reports through the CompletionCallback. Unlike the operations that return data, it adds
 * no accept header and declares no output resolver.
 */
package com.garletia.connectors.googledrive.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.googledrive.api.metadata.AltEnum;
import com.garletia.connectors.googledrive.internal.metadata.CreateChannelsStopInputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CreateChannelsStopOperation extends BaseRestOperation {

  /**
   * Static and final, so every call shares one MULTIMAP query-parameter format without any
   * per-instance state.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  public CreateChannelsStopOperation() {
  }

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create channels stop")
  @Summary("Stop watching resources through this channel")
  @MediaType("application/json")
  public void createChannelsStop(@Config RestConfiguration config, @Connection RestConnection connection
      , @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint
      , @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser
      , @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key
      , @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp
      , @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken
      , @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt
      , @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields
      , @Content(primary = true) @DisplayName("Body") @Summary("Notification channel used to watch for resource changes.") @TypeResolver(CreateChannelsStopInputMetadataResolver.class) TypedValue<InputStream> channelContent
      , @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters
      , @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides
      , StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/channels/stop";

    // Only content-type is set because a body is sent. prettyPrint is a primitive and is always
    // sent as true or false, while unset string parameters are passed as null.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
        .addQueryParam("quotaUser", quotaUser)
        .addQueryParam("key", key)
        .addQueryParam("userIp", userIp)
        .addQueryParam("oauth_token", oauthToken)
        .addQueryParam("alt", alt != null ? alt.getValue() : null)
        .addQueryParam("fields", fields)
        .setBody(channelContent, overrides.getStreamingType());

    // The response timeout comes from the connector overrides. Whatever doRequest produces,
    // including errors typed by RequestErrorTypeProvider, reaches the flow through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
