/*
 * Builds and sends one POST that creates a Drive file from two streamed inputs, JSON metadata and
 * the file bytes, packed into a single multipart/related body. The two inputs go to withMultipart,
 * which hands the lambda a combined body and a callback. The request can only be assembled inside
 * that lambda, once the body exists, and it is sent through doRequest. Configuration, connection,
 * request parameters and overrides pass straight through, and the class holds no state besides its
 * constant query format.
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
import com.garletia.connectors.googledrive.internal.metadata.CreateFilesContentInputMetadataResolver;
import com.garletia.connectors.googledrive.internal.metadata.CreateFilesFieldsInputMetadataResolver;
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
 * Extends BaseRestOperation to reuse its withMultipart and doRequest helpers. Its only field is
 * the static query format, so nothing here carries state from one call to the next.
 */
public class CreateMultipartFileOperation extends BaseRestOperation {

  // Define the query parameter format used by this operation
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Void because the outcome is delivered through callback rather than returned, and
   * CreateFilesOutputMetadataResolver supplies the output metadata. The boolean flags are
   * primitives, so an unset one arrives as false and is still handed to the builder, e.g.
   * supportsAllDrives left blank becomes the text false. The String and enum options may be null.
   * contentType defaults to a multipart/related value whose boundary must match the one set on the
   * body below. fieldsContent is the primary payload and contentContent carries the file bytes.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create multipart file")
  @Summary("Creates a new file.")
  @MediaType(value = "application/json")
  @OutputResolver(
    output = CreateFilesOutputMetadataResolver.class
  )
  public void createMultipartFile(@Config RestConfiguration config, @Connection RestConnection connection,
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
          defaultValue = "multipart/related; boundary=__rc2_34b212") @DisplayName("Content Type") @Summary("The MIME media type of the object being uploaded.") String contentType,
      @Content(
          primary = true) @DisplayName("Fields - Body") @Summary("The metadata for a file.") @TypeResolver(
            CreateFilesFieldsInputMetadataResolver.class
          ) TypedValue<InputStream> fieldsContent,
      @Content(
          primary = false) @DisplayName("Content - Body") @TypeResolver(
            CreateFilesContentInputMetadataResolver.class
          ) TypedValue<InputStream> contentContent,
          @ParameterGroup(
            name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(
              name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Parts are added metadata first, then the file bytes, under the names fields and content. The
    // boundary literal here must stay identical to the boundary in contentType's default; if one
    // changes without the other, the header no longer describes how the body is split. The outer
    // callback is given to withMultipart, and the lambda receives multipartBody together with its
    // own multipartCallback.
    withMultipart(b -> b.addPart("fields", fieldsContent).addPart("content", contentContent).setBoundary("__rc2_34b212"),
        callback, (multipartBody, multipartCallback) -> {
          String requestPath = "/files";
          // The content-type header is copied from contentType, not derived from the body. Each
          // boolean is rendered with String.valueOf, so true becomes the text true. alt is reduced
          // to its getValue() string, or to null when unset, so a missing enum never dereferences
          // null here. uploadType is fixed to multipart to match the body built above, and the
          // streaming mode for that body comes from overrides.
          RestRequestBuilder request = new RestRequestBuilder("https://www.googleapis.com/upload/drive/v3", requestPath,
              HttpConstants.Method.POST, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
                  .addHeader("content-type", contentType).addHeader("accept", "application/json")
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
                  .addQueryParam("uploadType", "multipart").setBody(multipartBody, overrides.getStreamingType());

          // Uses the response timeout from overrides in milliseconds and reports through
          // multipartCallback, the callback handed to the lambda, not through the outer callback
          // directly.
          doRequest(config, connection, request, overrides.getResponseTimeoutAsMillis(), streamingHelper, multipartCallback);
        });
  }
}
