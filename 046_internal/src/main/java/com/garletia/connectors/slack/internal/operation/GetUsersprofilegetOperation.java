/*
 * Retrieves a user's profile with one GET to users.profile.get and streams the JSON reply to the
 * Mule completion callback. The operation builds a RestRequestBuilder from the connection's base
 * URI, the fixed path, the caller's request parameters and two query values, include_labels and
 * user. It then passes the builder, with the override timeout, streaming helper and callback, to
 * doRequest inherited from SlackRestOperation. The only state outside a call is the static
 * query-parameter format.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetUsersprofilegetOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Retrieves a user's profile information.
 */
public class GetUsersprofilegetOperation extends SlackRestOperation {

  /**
   * Static MULTIMAP format applied to the builder created on each call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * includeLabels is a primitive boolean, so it always carries true or false. user is an optional
   * String and may arrive as null. The outcome is delivered through the callback rather than
   * returned.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Users profile get")
  @Summary("Retrieves a user's profile information.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetUsersprofilegetOutputMetadataResolver.class)
  public void getUsersprofileget(@Config RestConfiguration config,
                                 @Connection RestConnection connection,
                                 @Optional @DisplayName("Include labels") @Summary("Include labels for each ID in custom profile fields") boolean includeLabels,
                                 @Optional @DisplayName("user") @Summary("User to retrieve profile info for") String user,
                                 @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                 StreamingHelper streamingHelper,
                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Relative endpoint path, joined to the connection's base URI by the builder constructor.
    String requestPath = "/users.profile.get";
    // include_labels is always present, because String.valueOf turns the flag into "true" or
    // "false"; omitting the flag sends include_labels=false. The user value is added after it and
    // is forwarded as given.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
        .addQueryParam("include_labels", String.valueOf(includeLabels)).addQueryParam("user", user);
    // Per-call timeout in milliseconds from the overrides group. doRequest executes the request
    // and passes the body stream and response attributes to the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
