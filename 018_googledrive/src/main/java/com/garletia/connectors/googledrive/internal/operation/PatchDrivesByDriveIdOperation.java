/*
 * Updates a shared drive's metadata by sending a PATCH to "/drives/{driveId}" under the
 * connection's base URI. The method first substitutes driveId into the path template. It then
 * builds the request on a RestRequestBuilder with JSON content-type and accept headers, optional
 * query parameters and the caller's streamed body. The finished builder goes to the inherited
 * doRequest with the overrides' timeout, the streaming helper and the completion callback, and the
 * response arrives through that callback.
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
import com.garletia.connectors.googledrive.internal.metadata.PatchDrivesByDriveIdInputMetadataResolver;
import com.garletia.connectors.googledrive.internal.metadata.PatchDrivesByDriveIdOutputMetadataResolver;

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
 * Holds only static constants: the placeholder pattern and the query-parameter format.
 */
public class PatchDrivesByDriveIdOperation extends BaseRestOperation {

  /**
   * Regex that matches the literal token "{driveId}"; the opening brace is escaped so it is not
   * read as the start of a quantifier.
   */
  private static final Pattern DRIVE_ID_PATTERN = Pattern.compile("\\{driveId}");
  /**
   * Format applied to this class's requests before any query parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Patch drives by drive id")
  @Summary("Updates the metadate for a shared drive.")
  @MediaType("application/json")
  @OutputResolver(output = PatchDrivesByDriveIdOutputMetadataResolver.class)
  public void patchDrivesByDriveId(@Config RestConfiguration config,
                                   @Connection RestConnection connection,
                                   @DisplayName("Drive Id") @Summary("ID of the shared drive.") String driveId,
                                   @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                                   @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                                   @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
                                   @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                                   @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
                                   @Optional @DisplayName("Use Domain Admin Access") @Summary("Issue the request as a domain administrator. If set to true, the requester is granted access "+
"if they are an adminis...") boolean useDomainAdminAccess,
                                   @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
                                   @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
                                   @Content(primary = true) @DisplayName("Body") @Summary("Representation of a shared drive.") @TypeResolver(PatchDrivesByDriveIdInputMetadataResolver.class) TypedValue<InputStream> driveContent,



                                   // Request parameters and overrides
                                   @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                   StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Template path; its placeholder is replaced on the next line, before the builder ever sees
    // it.
    String requestPath = "/drives/{driveId}";
    // Inserts driveId as given, with no encoding step here, so "abc" yields "/drives/abc". Because
    // driveId is a regex replacement string, a '$' or '\' inside it is read as replacement syntax
    // rather than copied literally.
    requestPath = DRIVE_ID_PATTERN.matcher(requestPath).replaceAll(driveId);


    // Build the request
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PATCH, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type","application/json")
        .addHeader("accept","application/json")
        .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
        .addQueryParam("quotaUser", quotaUser)
        .addQueryParam("key", key)
        .addQueryParam("userIp", userIp)
        .addQueryParam("oauth_token", oauthToken)
        .addQueryParam("useDomainAdminAccess", String.valueOf(useDomainAdminAccess))
        .addQueryParam("alt", alt != null ? alt.getValue() : null)
        .addQueryParam("fields", fields)

        .setBody(driveContent, overrides.getStreamingType());
    // The body was attached with the streaming type from the overrides as the last builder step.
    // Here the builder, config and connection go to doRequest with the timeout in milliseconds,
    // and the outcome is reported through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
