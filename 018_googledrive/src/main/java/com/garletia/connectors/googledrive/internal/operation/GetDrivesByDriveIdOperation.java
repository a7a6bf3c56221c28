/*
 * Fetches one shared drive's metadata with a single GET to /drives/{id} on the connection's base
 * URI. The operation puts the given id into the path template, adds a fixed JSON accept header and
 * one query parameter per optional input, then passes the finished builder to the inherited
 * doRequest. The method returns no value; doRequest sends the request and the caller gets the
 * response or error through the callback.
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
import com.garletia.connectors.googledrive.internal.metadata.GetDrivesByDriveIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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
 * Gets a shared drive&#39;s metadata by ID.
 */
public class GetDrivesByDriveIdOperation extends BaseRestOperation {

  /**
   * Compiled once and shared by every call. The opening brace is escaped because a bare one would
   * be read as the start of a regex quantifier; the closing brace is matched literally as written.
   */
  private static final Pattern DRIVE_ID_PATTERN = Pattern.compile("\\{driveId}");
  /**
   * Held in one constant so that every request built here encodes its query parameters in the same
   * multimap format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get drives by drive id")
  @Summary("Gets a shared drive's metadata by ID.")
  @MediaType("application/json")
  @OutputResolver(output = GetDrivesByDriveIdOutputMetadataResolver.class)
  public void getDrivesByDriveId(@Config RestConfiguration config,
                                 @Connection RestConnection connection,
                                 @DisplayName("Drive Id") @Summary("ID of the shared drive.") String driveId,
                                 @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                                 @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                                 @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
                                 @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                                 @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
                                 @Optional @DisplayName("Use Domain Admin Access") @Summary("Issue the request as a domain administrator. If set to true, the requester is granted access if they are an adminis...") boolean useDomainAdminAccess,
                                 @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
                                 @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
                                 @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                 StreamingHelper streamingHelper,
                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/drives/{driveId}";
    // Matcher.replaceAll reads its argument as a replacement string, so a dollar sign or backslash
    // in the id is treated as a group reference or escape, not copied. An ordinary id passes
    // through as written: driveId "0AbC" turns "/drives/{driveId}" into "/drives/0AbC".
    requestPath = DRIVE_ID_PATTERN.matcher(requestPath).replaceAll(driveId);

    // The path is relative, and the builder joins it to the connection's base URI. The request
    // parameters group is handed over together with the method and path.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters);
    builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
    builder.addHeader("accept", "application/json");
    // prettyPrint and useDomainAdminAccess are primitive booleans and can't be unset, so both are
    // sent on every call, as "false" by default. Unset string inputs such as quotaUser reach the
    // builder as null instead.
    builder.addQueryParam("prettyPrint", String.valueOf(prettyPrint));
    builder.addQueryParam("quotaUser", quotaUser);
    builder.addQueryParam("key", key);
    builder.addQueryParam("userIp", userIp);
    builder.addQueryParam("oauth_token", oauthToken);
    builder.addQueryParam("useDomainAdminAccess", String.valueOf(useDomainAdminAccess));
    // getValue supplies the enum's wire text. When no format is chosen the value stays null, like
    // the other unset optional inputs.
    builder.addQueryParam("alt", alt != null ? alt.getValue() : null);
    builder.addQueryParam("fields", fields);

    // The response timeout comes from the per-call overrides in milliseconds. streamingHelper and
    // callback are forwarded unchanged to the inherited sender.
    doRequest(config,
              connection,
              builder,
              overrides.getResponseTimeoutAsMillis(),
              streamingHelper,
              callback);
  }

}
