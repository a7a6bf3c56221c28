/*
 * Exposes one Mule operation that sends an HTTP DELETE for a single shared drive identified by
 * driveId. The method first fills the "{driveId}" placeholder in the path template. It then builds
 * a RestRequestBuilder with the common query parameters and no body or headers of its own. Finally
 * it passes the builder to the inherited doVoidRequest, which completes the callback with a String
 * result and response attributes. The two static constants are the only state shared between
 * calls.
 */
package com.garletia.connectors.googledrive.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.googledrive.api.metadata.AltEnum;

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * Stateless; each call builds its own path and builder from its arguments alone.
 */
public class DeleteDrivesByDriveIdOperation extends BaseRestOperation {

  /**
   * The opening brace is escaped because "{" starts a quantifier in a regex; the closing brace on
   * its own needs no escape.
   */
  private static final Pattern DRIVE_ID_PATTERN = Pattern.compile("\\{driveId}");
  /**
   * Same query-parameter layout as the other operations in this package, applied to each builder
   * created here.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Delete drives by drive id")
  @Summary("Permanently deletes a shared drive for which the user is an organizer. The shared drive cannot contain any untrashed items.")
  @MediaType("text/plain")
  public void deleteDrivesByDriveId(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("Drive Id") @Summary("ID of the shared drive.") String driveId,
      @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
      @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
      @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
      @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
      @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
      @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
      @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {

    String requestPath = "/drives/{driveId}";
    // Puts the caller's id into the template; for example, driveId "0AbC" turns
    // "/drives/{driveId}" into "/drives/0AbC".
    requestPath = DRIVE_ID_PATTERN.matcher(requestPath).replaceAll(driveId);
    // No content-type or accept header and no body are set, so the request carries only the path
    // and the query parameters. prettyPrint is always sent as "true" or "false", while the other
    // optional values may be null.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addQueryParam("prettyPrint", String.valueOf(prettyPrint))
        .addQueryParam("quotaUser", quotaUser).addQueryParam("key", key).addQueryParam("userIp", userIp)
        .addQueryParam("oauth_token", oauthToken).addQueryParam("alt", alt != null ? alt.getValue() : null)
        .addQueryParam("fields", fields);
    // doVoidRequest, unlike doRequest, takes no configuration argument; the response timeout still
    // comes from the overrides in milliseconds.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
