/*
 * Sends one POST that inserts a message into a Gmail mailbox and delivers the reply through the
 * completion callback instead of a return value. The user id is filled into the messages path. The
 * optional date source and the deleted flag are added as query parameters, and the caller's
 * content is streamed as a JSON body. The inherited doRequest performs the request using the
 * supplied configuration, connection and overrides.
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
import com.garletia.connectors.api.metadata.InternalDateSourceQueryParamEnum;
import com.garletia.connectors.internal.metadata.GmailusersmessagesinsertInputMetadataResolver;
import com.garletia.connectors.internal.metadata.GmailusersmessagesinsertOutputMetadataResolver;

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
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Insert Message: POST /gmail/v1/users/{userId}/messages (Gmail API v1).
 */
public class GmailusersmessagesinsertOperation extends BaseRestOperation {

  /**
   * Static so the pattern is compiled once; the escaped brace keeps the regex engine from reading
   * {userId} as a repetition count.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  /**
   * Same query parameter layout as the other message operations, passed unchanged to the builder.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Request errors are typed by RequestErrorTypeProvider; the operation is void, and its HTTP
   * response arrives only via callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Insert Message")
  @Summary("Directly inserts a message into only this user's mailbox similar to `IMAP APPEND`, bypassing most scanning and classification.")
  @MediaType("application/json")
  @OutputResolver(output = GmailusersmessagesinsertOutputMetadataResolver.class)
  public void gmailusersmessagesinsert(@Config RestConfiguration config,
                                       @Connection RestConnection connection,
                                       @DisplayName("User Id") @Summary("The user's email address. The special value `me` can be used to indicate the authenticated user.") String userIdUriParam,
                                       @Optional @DisplayName("Internal Date Source") @Summary("Source for Gmail's internal date of the message.") InternalDateSourceQueryParamEnum internalDateSourceQueryParam,
                                       @Optional @DisplayName("Deleted") @Summary("Mark the email as permanently deleted (not TRASH) and only visible in Google Vault to a Vault administrator.") boolean deletedQueryParam,
                                       @Content(primary = true) @DisplayName("Body") @TypeResolver(GmailusersmessagesinsertInputMetadataResolver.class) TypedValue<InputStream> gmailusersmessagesinsertBody,
                                       @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The same template as the list operation. The POST method set below is what makes this an
    // insert rather than a list.
    String requestPath = "/gmail/v1/users/{userId}/messages";
    // The user id goes through replacement syntax, so $ or a backslash in it is interpreted rather
    // than copied. A user id of me yields /gmail/v1/users/me/messages.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    // deleted is a primitive boolean, so leaving it unset sends "false" instead of dropping the
    // parameter. internalDateSource stays null when the optional enum is absent. The headers
    // declare JSON for both the request body and the expected reply.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .addQueryParam("internalDateSource", internalDateSourceQueryParam != null ? internalDateSourceQueryParam.getValue() : null)
        .addQueryParam("deleted", String.valueOf(deletedQueryParam))
        .setBody(gmailusersmessagesinsertBody, overrides.getStreamingType());
    // Hands off the built request with the override response timeout in milliseconds; the outcome
    // comes back through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
