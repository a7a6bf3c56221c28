/*
 * Updates a mailbox's language settings with a PUT and a JSON body, and returns the response
 * asynchronously rather than as a return value. The flow is the same each call: fill the user id
 * into the path template, configure a RestRequestBuilder with the base URI, method, request
 * parameters, JSON headers and body, then pass it to the inherited doRequest. The response may
 * hold a saved displayLanguage that differs from the one sent, so callers should read the returned
 * value rather than assume the request's value was stored.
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
import com.garletia.connectors.internal.metadata.GmailuserssettingsupdateLanguageInputMetadataResolver;
import com.garletia.connectors.internal.metadata.GmailuserssettingsupdateLanguageOutputMetadataResolver;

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

/**
 * Operation that maps to the API:
 * 
 * Operation method: gmailuserssettingsupdateLanguage
 * Operation input params: userIdUriParam, body, parameters, overrides
 * Operation output: InputStream
 */
public class GmailuserssettingsupdateLanguageOperation extends BaseRestOperation {

  /**
   * Compiled once for the class and reused by every call. It matches the literal {userId}, with
   * only the opening brace escaped.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");

  /**
   * The query-parameter format the builder applies to the entries supplied in the request
   * parameters group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Ends by handing off to doRequest, so its result is delivered through callback as an
   * InputStream plus HttpResponseAttributes. The output resolver describes that stream's shape to
   * tooling.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Update Settings - Language")
  @Summary("Updates language settings. If successful, the return object contains the `displayLanguage` that was saved for the user, which may differ from the value passed into the request.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GmailuserssettingsupdateLanguageOutputMetadataResolver.class)
  public void gmailuserssettingsupdateLanguage(@Config RestConfiguration config, @Connection RestConnection connection,
                                               @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam,
                                               @Content(primary = true) @DisplayName("Body") @Summary("Language settings for an account. These settings correspond to the \"Language settings\" feature in the web interface.") @TypeResolver(GmailuserssettingsupdateLanguageInputMetadataResolver.class) TypedValue<InputStream> gmailuserssettingsupdateLanguageBody,
                                               @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                               StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template holds exactly one {userId} placeholder, and it must be filled before the
    // builder is created.
    String requestPath = "/gmail/v1/users/{userId}/settings/language";
    // The user id is substituted as given; for example, me yields
    // /gmail/v1/users/me/settings/language.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    // The connection supplies the base URI, and the path is relative to it. The content-type and
    // accept headers are both set to JSON because this operation only exchanges JSON.
    RestRequestBuilder restRequestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(gmailuserssettingsupdateLanguageBody, overrides.getStreamingType());

    // Passes the timeout from the overrides in milliseconds, together with the configuration,
    // connection and builder, to the inherited request method, which completes the callback.
    doRequest(config, connection, restRequestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }
}
