/*
 * Sends a GET for one user's label collection and returns the response stream through the
 * callback. The method fills the {userId} placeholder of a fixed path template using a precompiled
 * pattern. It then builds the request from the connection's base URI, the caller's request
 * parameters and a JSON accept header. Finally it passes the request to the inherited doRequest,
 * together with the configuration and the response timeout from the overrides group. The static
 * fields are only read, so every call shares them.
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
import com.garletia.connectors.internal.metadata.GmailuserslabelslistOutputMetadataResolver;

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

/**
 * List Labels: GET /gmail/v1/users/{userId}/labels (Gmail API v1).
 */
public class GmailuserslabelslistOperation extends BaseRestOperation {

  /**
   * Compiled once and shared by every call, while each call makes its own Matcher. The opening
   * brace is escaped because an unescaped '{' would start a repetition quantifier in regex syntax.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  /**
   * Given to every builder this class creates, so all of its requests use the same query parameter
   * format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method returns nothing. The response body stream and the HTTP attributes reach the caller
   * only through the callback, which is handed on to doRequest.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Labels")
  @Summary("Lists all labels in the user's mailbox.")
  @MediaType("application/json")
  @OutputResolver(output = GmailuserslabelslistOutputMetadataResolver.class)
  public void gmailuserslabelslist(@Config RestConfiguration config,
                                   @Connection RestConnection connection,
                                   @DisplayName("User Id") @Summary("The user's email address. The special value `me` can be used to indicate the authenticated user.") String userIdUriParam,
                                   @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                   StreamingHelper streamingHelper,
                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/gmail/v1/users/{userId}/labels";
    // With userId "me", "/gmail/v1/users/{userId}/labels" becomes "/gmail/v1/users/me/labels". The
    // template holds one placeholder, so exactly one replacement happens.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    // The path stays relative and goes to the builder together with the connection's base URI. The
    // accept value matches the JSON media type declared on the method.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");
    // The response timeout is read per call from the overrides group. The configuration is passed
    // as a separate argument.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
