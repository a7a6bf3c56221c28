/*
 * Fetches one Gmail message filter with a GET to users/{userId}/settings/filters/{id}, the same
 * path the delete operation targets. The method substitutes the user id and the filter id into the
 * fixed template. It then builds a JSON-accepting request on the connection's base URI with the
 * caller's request parameters and the shared MULTIMAP query format, and sends it through the
 * inherited doRequest. The response stream and HTTP attributes return through the callback.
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
import com.garletia.connectors.internal.metadata.GmailuserssettingsfiltersgetOutputMetadataResolver;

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
 * Performs gmailUsersSettingsFiltersGet method operation
 */
public class GmailuserssettingsfiltersgetOperation extends BaseRestOperation {

  /**
   * Each pattern matches its placeholder literally, braces included.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  private static final Pattern ID_URI_PARAM_PATTERN = Pattern.compile("\\{id}");
  /**
   * Shared by every call; the builder applies it to the request's query parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Differs from the delete operation in its HTTP method and accept header. It also returns a JSON
   * stream described by the output resolver, and it passes config on to doRequest.
   */
  @MediaType("application/json")
  @OutputResolver(output = GmailuserssettingsfiltersgetOutputMetadataResolver.class)
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Message Filter")
  @Summary("Gets a filter.")
  public void gmailuserssettingsfiltersget(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam, @DisplayName("Filter Id") @Summary("The ID of the filter to be fetched.") String idUriParam,  @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback)
  {

    final String requestPath = "/gmail/v1/users/{userId}/settings/filters/{id}";

    String tempUri = requestPath;
    // The order is userId, then id: for "me" and "f1" the path is
    // /gmail/v1/users/me/settings/filters/f1. Values are inserted without URL encoding, and
    // replaceAll treats '$' and '\' in them as replacement syntax.
    tempUri = USER_ID_URI_PARAM_PATTERN.matcher(tempUri).replaceAll(userIdUriParam);
    tempUri = ID_URI_PARAM_PATTERN.matcher(tempUri).replaceAll(idUriParam);

    // Only accept is set; a GET sends no body, so there is no content-type.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), tempUri, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The timeout in milliseconds is taken per call from the Connector Overrides group.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
