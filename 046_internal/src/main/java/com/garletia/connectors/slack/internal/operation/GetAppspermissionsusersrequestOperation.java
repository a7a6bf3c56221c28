/*
 * Sends a GET request to the apps.permissions.users.request method of the Slack REST connection,
 * carrying the requested scopes, the target user and a trigger id as query parameters. The one
 * operation method builds a RestRequestBuilder from the connection's base URI, the relative path
 * and the shared request parameters. It then hands the builder to the inherited doRequest together
 * with the per-call response timeout, the streaming helper and the completion callback. The
 * response reaches the caller only through that callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAppspermissionsusersrequestOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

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
 * Keeps no instance fields of its own, so each call builds its request only from the arguments it
 * is given.
 */
public class GetAppspermissionsusersrequestOperation extends SlackRestOperation {

  /**
   * Query format given to every builder in this class; it is set on the builder before any query
   * parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * None of the three named values is marked optional, and each goes out as a query parameter of
   * its own. The method returns void, so the HTTP body and response attributes come back only
   * through the callback.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Apps permissions users request")
  @Summary("Enables an app to trigger a permissions modal to grant an app access to a user access scope.")
  @MediaType(value = MediaType.APPLICATION_JSON)
  @OutputResolver(
      output = GetAppspermissionsusersrequestOutputMetadataResolver.class)
  public void getAppspermissionsusersrequest(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("scopes") @Summary("A comma separated list of user scopes to request for") String scopes,
      @DisplayName("user") @Summary("The user this scope is being requested for") String user,
      @DisplayName("Trigger id") @Summary("Token used to trigger the request") String triggerId,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    
    // Relative path that the builder places after the connection's base URI; it names the remote
    // API method being called.
    String requestPath = "/apps.permissions.users.request";
    
    // Steps in order: set the query format, add an accept header asking for JSON, then add the
    // three query parameters. The Java argument triggerId is sent under the name trigger_id, which
    // is the name the remote side reads.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath,
            HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("scopes", scopes)
                .addQueryParam("user", user)
                .addQueryParam("trigger_id", triggerId);

    // The timeout comes from the Connector Overrides group, converted to milliseconds.
    // streamingHelper and callback are passed on as they are, so the inherited method can stream
    // the body and complete the operation.
    doRequest(config, connection, builder,
        overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
