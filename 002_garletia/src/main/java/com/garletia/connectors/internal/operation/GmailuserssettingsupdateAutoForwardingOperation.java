/*
 * Replaces the auto-forwarding setting of a mailbox with a single JSON PUT. Only the user id is
 * substituted into the path template. The builder takes the connection's base URI, PUT, the entity
 * parameter group, JSON headers and the caller's body stream. doRequest sends it and delivers the
 * JSON response stream and attributes through the completion callback. The two static constants
 * are shared by every call, and the class keeps nothing between invocations.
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
import com.garletia.connectors.internal.metadata.GmailuserssettingsupdateAutoForwardingInputMetadataResolver;
import com.garletia.connectors.internal.metadata.GmailuserssettingsupdateAutoForwardingOutputMetadataResolver;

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
 * Update Auto-Forwarding: PUT /gmail/v1/users/{userId}/settings/autoForwarding (Gmail API v1).
 */
public class GmailuserssettingsupdateAutoForwardingOperation extends BaseRestOperation {

  /**
   * Literal {userId} matcher. This is the only placeholder in this operation's path.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  /**
   * Query-parameter layout handed to the builder for each update.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Non-blocking update whose body is the primary content. The input resolver describes the body,
   * and the output resolver describes the JSON stream returned through the callback. Errors are
   * typed by RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Auto-Forwarding")
  @Summary("Updates the auto-forwarding setting for the specified account.")
  @MediaType("application/json")
  @OutputResolver(output = GmailuserssettingsupdateAutoForwardingOutputMetadataResolver.class)
  public void gmailuserssettingsupdateAutoForwarding(@Config RestConfiguration config,
                                                     @Connection RestConnection connection,
                                                     @DisplayName("User Id") @Summary("The user's email address. The special value `me` can be used to indicate the authenticated user.") String userIdUriParam,
                                                     @Content(primary = true) @DisplayName("Body") @TypeResolver(GmailuserssettingsupdateAutoForwardingInputMetadataResolver.class) TypedValue<InputStream> gmailuserssettingsupdateAutoForwardingBody,
                                                     @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                     StreamingHelper streamingHelper,
                                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/gmail/v1/users/{userId}/settings/autoForwarding";
    // Example: "me" gives /gmail/v1/users/me/settings/autoForwarding. The value is a Matcher
    // replacement string, so a '$' or '\' in it is interpreted, and a null value throws
    // NullPointerException.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    // A body requires EntityRequestParameters. Both JSON headers are set literally, and the body
    // stream is attached with the streaming type chosen in the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(gmailuserssettingsupdateAutoForwardingBody, overrides.getStreamingType());
    // config is passed here, along with the override timeout in milliseconds and the streaming
    // helper for the returned InputStream.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
