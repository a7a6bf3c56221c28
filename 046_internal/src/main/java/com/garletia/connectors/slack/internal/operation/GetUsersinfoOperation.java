/*
 * Fetches one user's record with a GET to users.info, optionally asking for the user's locale, and
 * streams the JSON reply to the Mule completion callback. The single operation method builds a
 * RestRequestBuilder from the connection's base URI, the fixed path, the caller's request
 * parameters and two query values. It then delegates sending and response handling to doRequest
 * from SlackRestOperation. A sample data provider and an output metadata resolver are attached to
 * describe the result at design time.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetUsersinfoOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;
import com.garletia.connectors.slack.internal.sampledata.FindUserByUsernameSampleDataProvider;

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
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Gets information about a user.
 */
public class GetUsersinfoOperation extends SlackRestOperation {

  /**
   * Static MULTIMAP query format applied to the one builder created on each call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Results are delivered through the callback rather than returned. Because includeLocale is a
   * primitive boolean, it always holds true or false, even when the caller omits it.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Find User by Username")
  @Summary("Gets information about a user.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetUsersinfoOutputMetadataResolver.class)
  @SampleData(FindUserByUsernameSampleDataProvider.class)
  public void getUsersinfo(@Config RestConfiguration config,
                           @Connection RestConnection connection,
                           @Optional @DisplayName("user") @Summary("User for whom to get info.") String user,
                           @Optional @DisplayName("Include locale") @Summary("Set this to `true` to receive the locale for this user. Defaults to `false`.") boolean includeLocale,
                           @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                           StreamingHelper streamingHelper,
                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Relative endpoint path, joined to the connection's base URI by the builder constructor.
    String requestPath = "/users.info";
    // include_locale is always sent, because String.valueOf on a boolean yields "true" or "false".
    // An omitted flag therefore produces include_locale=false rather than leaving the parameter
    // out. The user value is passed through as given, null included.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json").addQueryParam("user", user)
        .addQueryParam("include_locale", String.valueOf(includeLocale));
    // The response timeout is read from the overrides group. doRequest executes the built request
    // and completes the callback with the body stream and response attributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
