/*
 * Defines a connector operation that reads a user's language settings with a single HTTP GET. The
 * user id is substituted into a fixed path template, a request builder is created from the
 * connection's base URI, that path and the caller's request parameters, and a JSON accept header
 * is added. The builder then goes to the inherited doRequest with the config, the override
 * timeout, the streaming helper and the callback. The method returns nothing, so the response body
 * and HTTP attributes reach the flow through that callback.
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
import com.garletia.connectors.internal.metadata.GmailuserssettingsgetLanguageOutputMetadataResolver;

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

public class GmailuserssettingsgetLanguageOperation extends BaseRestOperation {

  /**
   * Compiled once and shared by every call. The opening brace is escaped because a bare '{' begins
   * a regex quantifier, while the closing brace is matched as a literal.
   */
  private final static Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  /**
   * A single query parameter format is applied to every request this class builds.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Settings - Language")
  @Summary("Gets language settings.")
  @MediaType("application/json")
  @OutputResolver(output = GmailuserssettingsgetLanguageOutputMetadataResolver.class)
  public void gmailuserssettingsgetLanguage(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/gmail/v1/users/{userId}/settings/language";
    // Replaces each occurrence of the placeholder, so the user id "me" yields
    // "/gmail/v1/users/me/settings/language". The argument is a Pattern replacement string, so any
    // '$' or '\' in it is read as a group reference or escape rather than copied literally.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);

    // The accept header asks for JSON, which matches the application/json media type declared for
    // the output.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");

    // The timeout is taken in milliseconds from the per-call overrides. The callback is handed on
    // here and is the only route by which this void method reports a result.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
        streamingHelper, callback);
  }

}
