/*
 * Asks the REST service to move one mail thread out of the trash. The method fills the user and
 * thread identifiers into a fixed path template and builds a body-less POST on the connection's
 * base URI that accepts JSON. It then hands the request to the inherited doRequest together with
 * the callback, so the response stream and its HTTP attributes reach the caller through the
 * callback and not as a return value. The only shared state is the static, final patterns and
 * query format, so concurrent calls share nothing mutable.
 */
package com.garletia.connectors.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.internal.metadata.GmailusersthreadsuntrashOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GmailusersthreadsuntrashOperation extends BaseRestOperation {

  /**
   * Each pattern is compiled once and reused on every call. The opening brace is escaped because a
   * bare `{` starts a regex quantifier.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  private static final Pattern ID_URI_PARAM_PATTERN = Pattern.compile("\\{id}");
  /**
   * This query-parameter layout is handed to every request builder in this class;
   * RestRequestBuilder decides how it is rendered.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method is void: the outcome is reported only through the callback. Request errors are
   * typed by RequestErrorTypeProvider, and the output shape comes from the untrash output metadata
   * resolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Untrash Thread")
  @Summary("Removes the specified thread from the trash.")
  @MediaType("application/json")
  @OutputResolver(output = GmailusersthreadsuntrashOutputMetadataResolver.class)
  public void gmailusersthreadsuntrash(@Config RestConfiguration config, @Connection RestConnection connection,
                                       @DisplayName("User Id") @Summary("The user\'s email address. The special value `me` can" +
                                           " be used to indicate the authenticated user.") String userIdUriParam,
                                       @DisplayName("Thread Id") @Summary("The ID of the thread to remove from Trash.") String idUriParam,
                                       @ParameterGroup(
                                           name = "Request Parameters") NonEntityRequestParameters parameters,
                                       @ParameterGroup(
                                           name = "Connector Overrides") ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/gmail/v1/users/{userId}/threads/{id}/untrash";
    // The user id is substituted before the thread id. Because "{id}" is matched literally and
    // with its case, it never hits the "{userId}" placeholder. For example, userId "me" and id
    // "abc" give "/gmail/v1/users/me/threads/abc/untrash".
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    requestPath = ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(idUriParam);

    // The parameters are the non-entity kind and no body is set, so the POST carries only the
    // path, query parameters and headers.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");

    // The response timeout comes from the per-operation overrides in milliseconds. The streaming
    // helper and callback are passed along so doRequest can deliver the response stream.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
