/*
 * Updates a file's metadata and content by sending a PATCH to "/files/{fileId}". Unlike the
 * connection-based operations, it uses a fixed upload base address written into the code. The
 * method substitutes fileId into the path and builds the request with an octet-stream content
 * type, a JSON accept header, a long list of query parameters and the caller's streamed body. It
 * then passes the builder to the inherited doRequest with the overrides' timeout, the streaming
 * helper and the completion callback, which receives the response.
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
import com.garletia.connectors.googledrive.internal.metadata.PatchFilesByFileIdInputMetadataResolver;
import com.garletia.connectors.googledrive.internal.metadata.PatchFilesByFileIdOutputMetadataResolver;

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
public class PatchFilesByFileIdOperation extends BaseRestOperation {

  /**
   * Regex that matches the literal token "{fileId}"; the opening brace is escaped so it is not
   * read as a quantifier.
   */
  private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");
  /**
   * Format set on the builder before any of the many query parameters below are added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Patch files by file id")
  @Summary("Updates a file's metadata and content. This method supports patch semantics.")
  @MediaType("application/json")
  @OutputResolver(output = PatchFilesByFileIdOutputMetadataResolver.class)
  public void patchFilesByFileId(@Config RestConfiguration config,
                                 @Connection RestConnection connection,
                                 @DisplayName("File Id") @Summary("ID of the file.") String fileId,
                                 @Optional @DisplayName("Supports All Drives") @Summary("Whether the requesting application supports both My Drives and shared drives.") boolean supportsAllDrives,
                                 @Optional @DisplayName("Enforce Single Parent") @Summary("Deprecated. Adding files to multiple folders is no longer supported. Use shortcuts instead.") boolean enforceSingleParent,
                                 @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                                 @Optional @DisplayName("Keep Revision Forever") @Summary("Whether to set the 'keepForever' field in the new head revision.") boolean keepRevisionForever,
                                 @Optional @DisplayName("Use Content As Indexable Text") @Summary("Whether to use the uploaded content as indexable text.") boolean useContentAsIndexableText,
                                 @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                                 @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
                                 @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                                 @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
                                 @Optional @DisplayName("Include Permissions For View") @Summary("Specifies which additional view's permissions to include in the response. Only 'published' is supported.") String includePermissionsForView,
                                 @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
                                 @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
                                 @Optional @DisplayName("Ocr Language") @Summary("A language hint for OCR processing during image import (ISO 639-1 code).") String ocrLanguage,
                                 @Optional @DisplayName("Supports Team Drives") @Summary("Deprecated use supportsAllDrives instead.") boolean supportsTeamDrives,
                                 @DisplayName("Upload Type") @Summary("The type of upload request to the /upload URI. If you are uploading data (using an /upload URI), this field is required.") String uploadType,
                                 @Optional @DisplayName("Remove Parents") @Summary("A comma-separated list of parent IDs to remove.") String removeParents,
                                 @Optional @DisplayName("Add Parents") @Summary("A comma-separated list of parent IDs to add.") String addParents,
                                 @Content(primary = true) @DisplayName("Body") @Summary("The metadata for a file.") @TypeResolver(PatchFilesByFileIdInputMetadataResolver.class) TypedValue<InputStream> fileContent,



                                 // Request parameters and overrides
                                 @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                 StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Template path; the placeholder is filled in on the next line. The builder below takes a
    // literal base address instead of connection.getBaseUri(), so a base URI configured on the
    // connection does not change this request's target. The connection is still passed to
    // doRequest.
    String requestPath = "/files/{fileId}";
    // Inserts fileId as given, with no encoding step here, so "xyz" yields "/files/xyz". As a
    // regex replacement string, fileId has any '$' or '\' interpreted as replacement syntax rather
    // than copied literally.
    requestPath = FILE_ID_PATTERN.matcher(requestPath).replaceAll(fileId);


    // Build the request
    RestRequestBuilder builder = new RestRequestBuilder("https://www.googleapis.com/upload/drive/v3", requestPath, HttpConstants.Method.PATCH, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type","application/octet-stream")
        .addHeader("accept","application/json")
        .addQueryParam("supportsAllDrives", String.valueOf(supportsAllDrives))
        .addQueryParam("enforceSingleParent", String.valueOf(enforceSingleParent))
        .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
        .addQueryParam("keepRevisionForever", String.valueOf(keepRevisionForever))
        .addQueryParam("useContentAsIndexableText", String.valueOf(useContentAsIndexableText))
        .addQueryParam("quotaUser", quotaUser)
        .addQueryParam("key", key)
        .addQueryParam("userIp", userIp)
        .addQueryParam("oauth_token", oauthToken)
        .addQueryParam("includePermissionsForView", includePermissionsForView)
        .addQueryParam("alt", alt != null ? alt.getValue() : null)
        .addQueryParam("fields", fields)
        .addQueryParam("ocrLanguage", ocrLanguage)
        .addQueryParam("supportsTeamDrives", String.valueOf(supportsTeamDrives))
        .addQueryParam("uploadType", uploadType)
        .addQueryParam("removeParents", removeParents)
        .addQueryParam("addParents", addParents)

        .setBody(fileContent, overrides.getStreamingType());
    // The body was attached last, using the streaming type from the overrides. Here the request is
    // sent with the overrides' timeout in milliseconds, and the result or failure reaches the
    // caller only through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
