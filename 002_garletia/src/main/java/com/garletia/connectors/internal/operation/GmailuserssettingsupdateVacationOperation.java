/*
 * Replaces a mailbox's vacation responder settings by sending a PUT with a JSON body, and hands
 * the HTTP response back through the completion callback. Each call fills the user id into one
 * path template, builds the request with fixed JSON headers, the caller's parameters and the
 * streamed body, then delegates sending to the inherited doRequest. The only shared data are two
 * immutable static constants, so concurrent calls share nothing they could change.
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
import com.garletia.connectors.internal.metadata.GmailuserssettingsupdateVacationInputMetadataResolver;
import com.garletia.connectors.internal.metadata.GmailuserssettingsupdateVacationOutputMetadataResolver;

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
 * Operation method: gmailuserssettingsupdateVacation
 * Operation input params: userIdUriParam, body, parameters, overrides
 * Operation output: InputStream
 */
public class GmailuserssettingsupdateVacationOperation extends BaseRestOperation {

  /**
   * Matches the literal placeholder {userId}. It is compiled once rather than per request, and
   * only the opening brace is escaped.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");

  /**
   * The format applied to query entries from the request parameters group; it is identical for
   * every call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * No value is returned. Success or failure is signalled through callback, with the body as an
   * InputStream and HttpResponseAttributes on success, and errors are declared via
   * RequestErrorTypeProvider.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Update Settings - Vacation")
  @Summary("Updates vacation responder settings.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GmailuserssettingsupdateVacationOutputMetadataResolver.class)
  public void gmailuserssettingsupdateVacation(@Config RestConfiguration config, @Connection RestConnection connection,
                                               @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam,
                                               @Content(primary = true) @DisplayName("Body") @Summary("Vacation auto-reply settings for an account. These settings correspond to the \"Vacation responder\" feature in the web interface.") @TypeResolver(GmailuserssettingsupdateVacationInputMetadataResolver.class) TypedValue<InputStream> gmailuserssettingsupdateVacationBody,
                                               @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                               StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template contains one placeholder, filled on the next line before the builder sees the
    // path.
    String requestPath = "/gmail/v1/users/{userId}/settings/vacation";
    // The user id is inserted as given; for example, me gives
    // /gmail/v1/users/me/settings/vacation.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    // The builder gets the connection's base URI, the filled path, PUT and the request parameters.
    // The two fixed headers declare that both request and response are JSON.
    RestRequestBuilder restRequestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(gmailuserssettingsupdateVacationBody, overrides.getStreamingType());

    // Hands the builder, the timeout from the overrides in milliseconds, the streaming helper and
    // the callback to the inherited request method.
    doRequest(config, connection, restRequestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
