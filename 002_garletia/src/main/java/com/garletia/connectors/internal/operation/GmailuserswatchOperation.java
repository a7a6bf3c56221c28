/*
 * Creates or renews a push-notification watch on a mailbox by POSTing a JSON body to the user's
 * watch endpoint. The method puts the user id into a fixed path and builds a POST on the
 * connection's base URI with JSON content-type and accept headers. It attaches the caller's body
 * stream using the streaming type chosen in the overrides, then passes everything to the inherited
 * doRequest. The result arrives through the completion callback as a response stream plus HTTP
 * attributes. The class keeps only static, final state: one compiled pattern and the query format.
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
import com.garletia.connectors.internal.metadata.GmailuserswatchInputMetadataResolver;
import com.garletia.connectors.internal.metadata.GmailuserswatchOutputMetadataResolver;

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

public class GmailuserswatchOperation extends BaseRestOperation {

  /**
   * The pattern is compiled once per class. The escaped brace stops `{` from being read as a regex
   * quantifier.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  /**
   * All requests built here share this query-parameter layout, which RestRequestBuilder
   * interprets.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The body parameter is the primary content and is typed by the watch input metadata resolver.
   * The output is described by the matching output resolver, and failures are typed by
   * RequestErrorTypeProvider. Nothing is returned directly: the callback receives the result.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Setup Push Notifications")
  @Summary("Set up or update a push notification watch on the given user mailbox.")
  @MediaType("application/json")
  @OutputResolver(output = GmailuserswatchOutputMetadataResolver.class)
  public void gmailuserswatch(@Config RestConfiguration config, @Connection RestConnection connection,
                              @DisplayName("User Id") @Summary("The user\'s email address. The special value `me` can be used to indicate the authenticated user.") String userIdUriParam,
                              @Content(primary = true) @DisplayName("Body") @Summary("Set up or update a new push notification watch on this " +
                                  "user's mailbox.") @TypeResolver(GmailuserswatchInputMetadataResolver.class) TypedValue<InputStream> gmailuserswatchBody,
                              @ParameterGroup(
                                  name = "Request Parameters") EntityRequestParameters parameters,
                              @ParameterGroup(
                                  name = "Connector Overrides") ConfigurationOverrides overrides,
                              StreamingHelper streamingHelper,
                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/gmail/v1/users/{userId}/watch";
    // There is only one placeholder, so one substitution completes the path. For example, "me"
    // gives "/gmail/v1/users/me/watch".
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);

    // Entity request parameters are used here because this request has a body, unlike the untrash
    // operation.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(gmailuserswatchBody, overrides.getStreamingType());

    // The per-operation timeout, in milliseconds, bounds the wait for the response. The callback
    // and streaming helper let doRequest hand back the raw response stream.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
