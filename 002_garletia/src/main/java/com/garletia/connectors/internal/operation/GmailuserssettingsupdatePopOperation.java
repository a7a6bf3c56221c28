/*
 * Sends a PUT carrying a JSON body to the POP settings path of a single mailbox, and delivers the
 * response through the runtime completion callback. It fills the user id into a fixed path
 * template, then configures a request builder with the connection's base URI, the request
 * parameters, fixed JSON headers and the caller's body. The inherited doRequest receives that
 * builder along with the configuration, the response timeout and the streaming helper. The class
 * keeps no mutable state; its two static constants are reused across calls.
 */
package com.garletia.connectors.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.internal.metadata.GmailuserssettingsupdatePopInputMetadataResolver;
import com.garletia.connectors.internal.metadata.GmailuserssettingsupdatePopOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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
 * Operation that maps to the API:
 * 
 * Operation method: gmailuserssettingsupdatePop
 * Operation input params: userIdUriParam, body, parameters, overrides
 * Operation output: InputStream
 */
public class GmailuserssettingsupdatePopOperation extends BaseRestOperation {

  /**
   * Finds the literal {userId} in the template. The closing brace needs no escape because it has
   * no matching opener. The pattern is compiled once and shared.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");

  /**
   * Selects how the builder renders query entries from the request parameters; the value is fixed
   * for this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method is void; its result, a response stream with HTTP attributes, arrives through
   * callback after the inherited request completes.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Update Settings - POP")
  @Summary("Updates POP settings.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GmailuserssettingsupdatePopOutputMetadataResolver.class)
  public void gmailuserssettingsupdatePop(@Config RestConfiguration config, @Connection RestConnection connection,
                                          @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam,
                                          @Content(primary = true) @DisplayName("Body") @Summary("POP settings for an account.") @TypeResolver(GmailuserssettingsupdatePopInputMetadataResolver.class) TypedValue<InputStream> gmailuserssettingsupdatePopBody,
                                          @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                          StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path is relative; the builder combines it with the connection's base URI.
    String requestPath = "/gmail/v1/users/{userId}/settings/pop";
    // The user id replaces the placeholder as given; for example, me produces
    // /gmail/v1/users/me/settings/pop.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    // Uses PUT with the caller's parameters. Both headers declare JSON, matching the media type
    // annotation, and the body is streamed according to the overrides' streaming type.
    RestRequestBuilder restRequestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/json")
        .addHeader("accept", "application/json").setBody(gmailuserssettingsupdatePopBody, overrides.getStreamingType());

    // The timeout is read from the overrides in milliseconds, and the configured builder is handed
    // over unchanged.
    doRequest(config, connection, restRequestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
