/*
 * Sends a PATCH request that updates one permission on a file or shared drive, with the outcome
 * reported through a completion callback. The method inserts the file and permission IDs into a
 * path template, then builds a request with JSON headers, the query parameters and the permission
 * body as a stream. The query parameters include six boolean switches, which are sent on every
 * call. Finally it passes everything to the inherited doRequest with the timeout from the
 * overrides. Only the compiled patterns and the query format are shared across calls.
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
import com.garletia.connectors.googledrive.internal.metadata.PatchFilesPermissionsByFileIdPermissionIdInputMetadataResolver;
import com.garletia.connectors.googledrive.internal.metadata.PatchFilesPermissionsByFileIdPermissionIdOutputMetadataResolver;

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
 * Updates a permission with patch semantics.
 */
public class PatchFilesPermissionsByFileIdPermissionIdOperation extends BaseRestOperation {

  /**
   * The leading brace is escaped so that the regex engine treats "{fileId}" as literal text and
   * not a quantifier. The pattern is compiled once, and the immutable Pattern serves concurrent
   * calls.
   */
  private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");
  /**
   * Runs second, on the path that already contains the file ID.
   */
  private static final Pattern PERMISSION_ID_PATTERN = Pattern.compile("\\{permissionId}");
  /**
   * Applied through setQueryParamFormat before the query parameters are added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Patch files permissions by file id permission id")
  @Summary("Updates a permission with patch semantics.")
  @MediaType("application/json")
  @OutputResolver(output = PatchFilesPermissionsByFileIdPermissionIdOutputMetadataResolver.class)
  public void patchFilesPermissionsByFileIdPermissionId(
      // Configuration
      @Config RestConfiguration config,
      // Connection
      @Connection RestConnection connection,
      // General Parameters
      @DisplayName("File Id") @Summary("ID of the file or shared drive.") String fileId,
      @DisplayName("Permission Id") @Summary("ID of the permission.") String permissionId,
      @Optional @DisplayName("Supports All Drives") @Summary("Whether the requesting application supports both My Drives and shared drives.") boolean supportsAllDrives,
      @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
      @Optional @DisplayName("Remove Expiration") @Summary("Whether to remove the expiration date.") boolean removeExpiration,
      @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
      @Optional @DisplayName("Transfer Ownership") @Summary("Whether to transfer ownership to the specified user and downgrade the current owner to a writer.") boolean transferOwnership,
      @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
      @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
      @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
      @Optional @DisplayName("Use Domain Admin Access") @Summary("Issue the request as a domain administrator. If set to true, the requester is granted access if the file ID parameter...") boolean useDomainAdminAccess,
      @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
      @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
      @Optional @DisplayName("Supports Team Drives") @Summary("Deprecated. Use supportsAllDrives instead.") boolean supportsTeamDrives,
      // Body
      @Content(
          primary = true) @DisplayName("Body") @Summary("A permission for a file. A permission grants a user, group, domain, or the world access to a file or a folder hierarchy.") @TypeResolver(
              PatchFilesPermissionsByFileIdPermissionIdInputMetadataResolver.class) TypedValue<InputStream> permissionContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      // Callback Parameters
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The file ID is substituted first, then the permission ID in the resulting string. For fileId
    // "abc" and permissionId "p7" the path is "/files/abc/permissions/p7". Matcher replacement
    // strings give '$' and '\' a special meaning, so IDs that contain them are not copied
    // literally. A null ID throws NullPointerException, because both placeholders are always
    // present.
    final String basePath = "/files/{fileId}/permissions/{permissionId}";

    // Build request path with Path Parameters
    final String requestPath = PERMISSION_ID_PATTERN.matcher(FILE_ID_PATTERN.matcher(basePath).replaceAll(fileId))
        .replaceAll(permissionId);

    // Builds on the connection's base URI and the filled path, using PATCH and the caller's
    // request parameters, with JSON for both content-type and accept. Each boolean goes through
    // String.valueOf, so supportsAllDrives, prettyPrint, removeExpiration, transferOwnership,
    // useDomainAdminAccess and supportsTeamDrives always carry "true" or "false". The String
    // parameters may be null. alt is checked for null before getValue so that an unset enum does
    // not throw. The permission stream becomes the body, using the streaming type chosen in the
    // overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PATCH, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)

            // Headers
            .addHeader("content-type", "application/json")

            .addHeader("accept", "application/json")

            // Query Parameters
            .addQueryParam("supportsAllDrives", String.valueOf(supportsAllDrives))

            .addQueryParam("prettyPrint", String.valueOf(prettyPrint))

            .addQueryParam("removeExpiration", String.valueOf(removeExpiration))

            .addQueryParam("quotaUser", quotaUser)

            .addQueryParam("transferOwnership", String.valueOf(transferOwnership))

            .addQueryParam("key", key)

            .addQueryParam("userIp", userIp)

            .addQueryParam("oauth_token", oauthToken)

            .addQueryParam("useDomainAdminAccess", String.valueOf(useDomainAdminAccess))

            .addQueryParam("alt", (alt != null ? alt.getValue() : null))

            .addQueryParam("fields", fields)

            .addQueryParam("supportsTeamDrives", String.valueOf(supportsTeamDrives))

            // Body
            .setBody(permissionContent, overrides.getStreamingType());

    // Supplies the per-operation response timeout in milliseconds, together with the streaming
    // helper and callback, so the response stream and HttpResponseAttributes reach the caller
    // through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
