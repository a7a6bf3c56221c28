/*
 * Sends a PATCH request to the teamdrives path, updating one team drive from a JSON body streamed
 * from the caller. The single method places the drive ID into a path template through a
 * precompiled pattern. It then builds the request with a RestRequestBuilder, adding JSON headers,
 * the optional query parameters and the body. The finished builder goes to the inherited
 * doRequest, which receives the timeout from the overrides and the completion callback. The caller
 * gets the response only through that callback.
 */
package com.garletia.connectors.googledrive.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.googledrive.api.metadata.AltEnum;
import com.garletia.connectors.googledrive.internal.metadata.PatchTeamdrivesByTeamDriveIdInputMetadataResolver;
import com.garletia.connectors.googledrive.internal.metadata.PatchTeamdrivesByTeamDriveIdOutputMetadataResolver;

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
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Deprecated use drives.update instead
 */
public class PatchTeamdrivesByTeamDriveIdOperation extends BaseRestOperation {

  /**
   * The braces are escaped since '{' would otherwise act as a regex quantifier. Because the field
   * is static, the pattern is compiled once and reused on every call.
   */
  private static final Pattern TEAM_DRIVE_ID_PATTERN = Pattern.compile("\\{teamDriveId\\}");

  /**
   * A single constant keeps every request from this operation on the same query parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Nothing is kept between calls apart from the static constants; each call builds its own path
   * and builder. The annotations only tell the runtime how to show and type the operation, with
   * the output metadata supplied by the named resolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Patch teamdrives by team drive id")
  @Summary("Deprecated use drives.update instead")
  @MediaType(value = "application/json")
  @OutputResolver(output = PatchTeamdrivesByTeamDriveIdOutputMetadataResolver.class)
  public void patchTeamdrivesByTeamDriveId(@Config RestConfiguration config, @Connection RestConnection connection,
                                           @DisplayName("Team Drive Id") @Summary("ID of the Team Drive") String teamDriveId,
                                           @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                                           @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                                           @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
                                           @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                                           @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
                                           @Optional @DisplayName("Use Domain Admin Access") @Summary("Issue the request as a domain administrator. If set to true, the requester is granted access if they are an adminis...") boolean useDomainAdminAccess,
                                           @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
                                           @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
                                           @Content(
                                               primary = true) @DisplayName("Body") @Summary("Deprecated: use the drive collection instead.") @TypeResolver(PatchTeamdrivesByTeamDriveIdInputMetadataResolver.class) TypedValue<InputStream> teamDriveContent,
                                           @ParameterGroup(
                                               name = "Request Parameters") EntityRequestParameters parameters,
                                           @ParameterGroup(
                                               name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper,
                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // With teamDriveId "d1", the replacement below yields "/teamdrives/d1".
    String requestPath = "/teamdrives/{teamDriveId}";

    // This is a plain regex replacement of the one placeholder, done before the builder is created
    // so the builder receives the finished path.
    requestPath = TEAM_DRIVE_ID_PATTERN.matcher(requestPath).replaceAll(teamDriveId);

    // Two query values come from primitive booleans, prettyPrint and useDomainAdminAccess. Neither
    // can be null, so each is always sent as "true" or "false". The other values may be null, and
    // alt is unwrapped only when present. The Java name oauthToken is sent under the query name
    // oauth_token. The body stream is attached last, together with the streaming type chosen in
    // the overrides group.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PATCH, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)

            .addHeader("content-type", "application/json")

            .addHeader("accept", "application/json")

            .addQueryParam("prettyPrint", String.valueOf(prettyPrint))

            .addQueryParam("quotaUser", quotaUser)

            .addQueryParam("key", key)

            .addQueryParam("userIp", userIp)

            .addQueryParam("oauth_token", oauthToken)

            .addQueryParam("useDomainAdminAccess", String.valueOf(useDomainAdminAccess))

            .addQueryParam("alt", alt != null ? alt.getValue() : null)

            .addQueryParam("fields", fields)

            .setBody(teamDriveContent, overrides.getStreamingType());

    // Only the timeout and streaming settings come from the overrides; the callback passed here
    // carries the response or the error back to the caller.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
