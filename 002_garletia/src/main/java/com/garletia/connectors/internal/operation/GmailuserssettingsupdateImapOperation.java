/*
 * Sends a PUT with a JSON body to the IMAP settings path of one mailbox and returns the result
 * asynchronously through the runtime callback. The user id is placed into a fixed path template. A
 * request builder then collects the connection's base URI, the method, the request parameters, two
 * fixed JSON headers and the streamed body, and the inherited doRequest sends it. Both static
 * constants are shared by every call and hold no per-request state.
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
import com.garletia.connectors.internal.metadata.GmailuserssettingsupdateImapInputMetadataResolver;
import com.garletia.connectors.internal.metadata.GmailuserssettingsupdateImapOutputMetadataResolver;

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
 * Operation method: gmailuserssettingsupdateImap
 * Operation input params: userIdUriParam, body, parameters, overrides
 * Operation output: InputStream
 */
public class GmailuserssettingsupdateImapOperation extends BaseRestOperation {

  /**
   * Matches the literal text {userId}. Only the opening brace is escaped, because a closing brace
   * with no opener is read literally. The pattern is compiled once for the class rather than on
   * each call.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");

  /**
   * Tells the builder how to format the query entries taken from the request parameters group;
   * every call of this operation uses the same format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method returns nothing directly. The response body, as an InputStream, and its
   * HttpResponseAttributes reach the flow through callback, and request errors are declared
   * through RequestErrorTypeProvider.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Update Settings - IMAP")
  @Summary("Updates IMAP settings.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GmailuserssettingsupdateImapOutputMetadataResolver.class)
  public void gmailuserssettingsupdateImap(@Config RestConfiguration config, @Connection RestConnection connection,
                                           @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam,
                                           @Content(primary = true) @DisplayName("Body") @Summary("IMAP settings for an account.") @TypeResolver(GmailuserssettingsupdateImapInputMetadataResolver.class) TypedValue<InputStream> gmailuserssettingsupdateImapBody,
                                           @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/gmail/v1/users/{userId}/settings/imap";
    // Replaces each occurrence of the placeholder with the user id as given. For example, a user
    // id of me gives /gmail/v1/users/me/settings/imap.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    // The builder is fully configured before it is sent. Both headers are fixed to
    // application/json to match the declared media type, and the body is attached using the
    // streaming type chosen in the connector overrides.
    RestRequestBuilder restRequestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/json")
        .addHeader("accept", "application/json").setBody(gmailuserssettingsupdateImapBody, overrides.getStreamingType());

    // The response timeout is read from the overrides in milliseconds. Config, connection and the
    // finished builder go to the inherited doRequest together with the callback that receives the
    // outcome.
    doRequest(config, connection, restRequestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
