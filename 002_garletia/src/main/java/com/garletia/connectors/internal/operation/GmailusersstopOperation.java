/*
 * Sends a bodiless POST to a mailbox's stop path, so the caller stops receiving push
 * notifications, and reports completion through the callback. Unlike the settings updates, it
 * takes non-entity request parameters, sets no headers or body, and finishes with the inherited
 * doVoidRequest. The configuration object is accepted but not passed on. The callback is typed for
 * a String payload rather than a stream.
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

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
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
 * Operation method: gmailusersstop
 * Operation input params: userIdUriParam, parameters, overrides
 * Operation output: String
 */
public class GmailusersstopOperation extends BaseRestOperation {

  /**
   * Matches the literal {userId} placeholder. It is compiled once for the class and reused by
   * every call.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");

  /**
   * Passed to the builder to format query entries from the non-entity request parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Declares a JSON media type, although the method sets no content-type or accept header itself;
   * the outcome reaches the flow only through callback.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Stop Push Notifications")
  @Summary("Stop receiving push notifications for the given user mailbox.")
  @MediaType(value = "application/json")
  public void gmailusersstop(@Config RestConfiguration config, @Connection RestConnection connection,
                             @DisplayName("User Id") @Summary("The user's email address. The special value `me` can be used to indicate the authenticated user.") String userIdUriParam,
                             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                             StreamingHelper streamingHelper, CompletionCallback<String, HttpResponseAttributes> callback) {

    // The single placeholder must be replaced before the path is given to the builder.
    String requestPath = "/gmail/v1/users/{userId}/stop";
    // The user id is substituted as given; for example, me yields /gmail/v1/users/me/stop.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    // Uses POST with only the base URI, the path and the parameters. No body is attached, which
    // matches the non-entity parameter group.
    RestRequestBuilder restRequestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // Unlike the settings operations, this call uses doVoidRequest, which receives no
    // configuration. The timeout is still read from the overrides in milliseconds.
    doVoidRequest(connection, restRequestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
