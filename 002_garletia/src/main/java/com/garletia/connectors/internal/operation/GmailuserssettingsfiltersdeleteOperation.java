/*
 * Deletes one Gmail message filter with a DELETE to users/{userId}/settings/filters/{id}. The
 * operation method fills both placeholders and builds a request on the connection's base URI with
 * the caller's request parameters and the shared MULTIMAP query format. It hands the request to
 * the inherited doVoidRequest rather than doRequest. It sets no accept header, has no output
 * resolver, and declares a text/plain String result instead of a JSON stream.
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

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * Performs gmailUsersSettingsFiltersDelete method operation
 */
public class GmailuserssettingsfiltersdeleteOperation extends BaseRestOperation {

  /**
   * Both patterns match their placeholders literally; escaping '{' keeps the regex from reading it
   * as a quantifier.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  private static final Pattern ID_URI_PARAM_PATTERN = Pattern.compile("\\{id}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The callback carries a String rather than an InputStream, matching the text/plain media type
   * and the use of doVoidRequest.
   */
  @MediaType("text/plain")
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Message Filter")
  @Summary("Deletes a filter.")
  public void gmailuserssettingsfiltersdelete(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam, @DisplayName("Filter Id") @Summary("The ID of the filter to be deleted.") String idUriParam,  @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<String, HttpResponseAttributes> callback)
  {

    final String requestPath = "/gmail/v1/users/{userId}/settings/filters/{id}";

    String tempUri = requestPath;
    // userId is replaced before id: for "me" and filter "f1" the path becomes
    // /gmail/v1/users/me/settings/filters/f1. Neither value is URL encoded.
    tempUri = USER_ID_URI_PARAM_PATTERN.matcher(tempUri).replaceAll(userIdUriParam);
    tempUri = ID_URI_PARAM_PATTERN.matcher(tempUri).replaceAll(idUriParam);

    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), tempUri, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // config is not passed here, unlike the doRequest calls in the sibling operations. The timeout
    // still comes from the overrides.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
