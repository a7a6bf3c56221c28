/*
 * Defines a connector operation that fetches a user's POP settings through one HTTP GET. It first
 * turns the path template into a concrete path by inserting the user id. It then builds a GET
 * request from the connection's base URI, that path and the supplied request parameters, with a
 * shared query parameter format and a JSON accept header. Finally, it delegates the exchange to
 * the inherited doRequest, passing the config, the timeout from the overrides, the streaming
 * helper and the callback that receives the InputStream body and the response attributes.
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
import com.garletia.connectors.internal.metadata.GmailuserssettingsgetPopOutputMetadataResolver;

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

public class GmailuserssettingsgetPopOperation extends BaseRestOperation {

  /**
   * Holds the path placeholder as a regex, with the first brace escaped because a bare '{' opens a
   * quantifier. It is static, so it is compiled once rather than on every call.
   */
  private final static Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  /**
   * Shared constant that keeps the query parameter format the same across all calls.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Settings - POP")
  @Summary("Gets POP settings.")
  @MediaType("application/json")
  @OutputResolver(output = GmailuserssettingsgetPopOutputMetadataResolver.class)
  public void gmailuserssettingsgetPop(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/gmail/v1/users/{userId}/settings/pop";
    // Each "{userId}" is swapped for the argument, so "me" produces
    // "/gmail/v1/users/me/settings/pop". Because the argument acts as a replacement string, '$'
    // and '\' inside it are treated as group references and escapes.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);

    // This is a read with no body. Only the accept header is set, matching the declared JSON
    // output.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");

    // Converts the overrides' response timeout to milliseconds. Results come back through the
    // callback, since the method itself is void.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
        streamingHelper, callback);
  }

}
