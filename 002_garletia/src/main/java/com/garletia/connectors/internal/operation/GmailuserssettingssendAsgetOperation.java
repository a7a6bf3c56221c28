/*
 * Defines a connector operation that retrieves a single send-as alias with an HTTP GET on a path
 * that names both the user and the alias. The user id is substituted into the path template first,
 * and the alias second. A request is built from the base URI, the resolved path and non-entity
 * request parameters, with the shared query format and a JSON accept header. The inherited
 * doRequest receives the builder, the config, the override timeout, the streaming helper and the
 * callback, and the callback delivers the JSON body as an InputStream together with the HTTP
 * response attributes.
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
import com.garletia.connectors.internal.metadata.GmailuserssettingssendAsgetOutputMetadataResolver;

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

public class GmailuserssettingssendAsgetOperation extends BaseRestOperation {

  /**
   * Regex for the user placeholder, compiled once per class. The '{' is escaped so it is not
   * parsed as a quantifier.
   */
  private final static Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  /**
   * Pattern for the alias placeholder, escaped in the same way as the user placeholder.
   */
  private final static Pattern SEND_AS_EMAIL_URI_PARAM_PATTERN = Pattern.compile("\\{sendAsEmail}");
  /**
   * Query parameter format constant shared by all calls.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get SendAs Alias")
  @Summary("Gets the specified send-as alias. Fails with an HTTP 404 error if the specified address is not a member of the collection.")
  @MediaType("application/json")
  @OutputResolver(output = GmailuserssettingssendAsgetOutputMetadataResolver.class)
  public void gmailuserssettingssendAsget(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam,
      @DisplayName("Send As Email") @Summary("The send-as alias to be retrieved.") String sendAsEmailUriParam,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/gmail/v1/users/{userId}/settings/sendAs/{sendAsEmail}";
    // The user id is filled in first; with "me", the path becomes
    // "/gmail/v1/users/me/settings/sendAs/{sendAsEmail}", and the second placeholder is left for
    // the next step.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    // The alias is replaced in the result of the previous step, so that step must run first for
    // both values to land in the final path. Any '$' or '\' in the alias is treated as replacement
    // syntax.
    requestPath =
        SEND_AS_EMAIL_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(sendAsEmailUriParam);

    // This is a GET with no body; the accept header requests JSON, matching the application/json
    // output and its resolver.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");

    // The timeout is given in milliseconds from the overrides. The alias body and response
    // attributes reach the caller through the callback, because the method returns nothing.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
        streamingHelper, callback);
  }

}
