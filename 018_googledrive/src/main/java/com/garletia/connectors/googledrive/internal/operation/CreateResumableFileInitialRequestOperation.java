/*
 * Starts a resumable file creation: a POST to the upload endpoint that carries only the file's
 * JSON metadata, with uploadType=resumable set. The X-Upload headers describe the file data that
 * later requests will send, so no file bytes travel in this call. The response goes to the
 * completion callback, and the resumable session URI that
 * CreateResumableFileUploadContentOperation takes as its location belongs to this step. The method
 * builds one RestRequestBuilder in a single chain and passes it to doRequest, and the class keeps
 * no state beyond its static query format.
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
import com.garletia.connectors.googledrive.internal.metadata.CreateFilesInputMetadataResolver;
import com.garletia.connectors.googledrive.internal.metadata.CreateFilesOutputMetadataResolver;

import java.io.InputStream;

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
 * Its only field is the static MULTIMAP query format, which the other create-file operations in
 * this package use too.
 */
public class CreateResumableFileInitialRequestOperation extends BaseRestOperation {

  // Define the query parameter format used by this operation
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Void because the outcome arrives through callback. The boolean flags are primitives, so unset
   * ones arrive as false. uploadContentType defaults to application/octet-stream.
   * uploadContentLength and contentLength are Strings, so any text is forwarded without a numeric
   * check; e.g. a 1048576-byte file would be announced as the text 1048576. fileContent is the
   * metadata body, not the file data.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create resumable file - initial request")
  @Summary("Creates a new file.")
  @MediaType(value = "application/json")
  @OutputResolver(
    output = CreateFilesOutputMetadataResolver.class
  )
  public void createResumableFileInitialRequest(@Config RestConfiguration config, @Connection RestConnection connection,
      @Optional @DisplayName("Supports All Drives") @Summary("Whether the requesting application supports both My Drives and shared drives.") boolean supportsAllDrives,
      @Optional @DisplayName("Ignore Default Visibility") @Summary("Whether to ignore the domain's default visibility settings for the created file.") boolean ignoreDefaultVisibility,
      @Optional @DisplayName("Enforce Single Parent") @Summary("Deprecated. Creating files in multiple folders is no longer supported.") boolean enforceSingleParent,
      @Optional @DisplayName("Pretty Print") @Summary("Returns response with indentations and line breaks.") boolean prettyPrint,
      @Optional @DisplayName("Keep Revision Forever") @Summary("Whether to set the 'keepForever' field in the new head revision.") boolean keepRevisionForever,
      @Optional @DisplayName("Use Content As Indexable Text") @Summary("Whether to use the uploaded content as indexable text.") boolean useContentAsIndexableText,
      @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
      @Optional @DisplayName("key") @Summary("API key. Your API key identifies your project and provides you with API access, quota, and reports.") String key,
      @Optional @DisplayName("User Ip") @Summary("Deprecated. Please use quotaUser instead.") String userIp,
      @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
      @Optional @DisplayName("Include Permissions For View") @Summary("Specifies which additional view's permissions to include in the response. Only 'published' is supported.") String includePermissionsForView,
      @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
      @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
      @Optional @DisplayName("Ocr Language") @Summary("A language hint for OCR processing during image import (ISO 639-1 code).") String ocrLanguage,
      @Optional @DisplayName("Supports Team Drives") @Summary("Deprecated use supportsAllDrives instead.") boolean supportsTeamDrives,
      @Optional(
          defaultValue = "application/octet-stream") @DisplayName("Upload Content Type") @Summary("The MIME type of the file data, which is transferred in subsequent requests.") String uploadContentType,
      @Optional @DisplayName("Upload Content Length") @Summary("The number of bytes of file data, which is transferred in subsequent requests.") String uploadContentLength,
      @Optional @DisplayName("Content Length") @Summary("Required unless you use chunked transfer encoding. Set to the number of bytes in the body of this initial request.") String contentLength,
      @Content(
          primary = true) @DisplayName("Body") @Summary("The metadata for a file.") @TypeResolver(
            CreateFilesInputMetadataResolver.class
          ) TypedValue<InputStream> fileContent,
          @ParameterGroup(
            name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(
              name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Same /files path as the multipart variant; the upload mode is chosen by the uploadType query
    // parameter, not by the path.
    String requestPath = "/files";
    // The body is declared as UTF-8 JSON whatever the input, because only metadata is sent here.
    // content-length comes from the caller rather than from the stream, so when it is set it must
    // equal the metadata's byte count. X-Upload-Content-Type and X-Upload-Content-Length describe
    // the later file data, not this body. Booleans become the text true or false, and alt becomes
    // its getValue() or null.
    RestRequestBuilder request = new RestRequestBuilder("https://www.googleapis.com/upload/drive/v3", requestPath,
        HttpConstants.Method.POST, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json; charset=UTF-8").addHeader("content-length", contentLength)
            .addHeader("X-Upload-Content-Type", uploadContentType)
            .addHeader("X-Upload-Content-Length", uploadContentLength).addHeader("accept", "application/json")
            .addQueryParam("supportsAllDrives", String.valueOf(supportsAllDrives))
            .addQueryParam("ignoreDefaultVisibility", String.valueOf(ignoreDefaultVisibility))
            .addQueryParam("enforceSingleParent", String.valueOf(enforceSingleParent))
            .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
            .addQueryParam("keepRevisionForever", String.valueOf(keepRevisionForever))
            .addQueryParam("useContentAsIndexableText", String.valueOf(useContentAsIndexableText))
            .addQueryParam("quotaUser", quotaUser).addQueryParam("key", key).addQueryParam("userIp", userIp)
            .addQueryParam("oauth_token", oauthToken)
            .addQueryParam("includePermissionsForView", includePermissionsForView)
            .addQueryParam("alt", alt != null ? alt.getValue() : null).addQueryParam("fields", fields)
            .addQueryParam("ocrLanguage", ocrLanguage)
            .addQueryParam("supportsTeamDrives", String.valueOf(supportsTeamDrives))
            .addQueryParam("uploadType", "resumable").setBody(fileContent, overrides.getStreamingType());

    // Passes the timeout from overrides in milliseconds. Nothing here reads the response, so
    // getting the session URI out of it is left to whatever consumes the callback result.
    doRequest(config, connection, request, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
