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
 * Creates a new file.
 *
 */
public class CreateMediaFileOperation extends BaseRestOperation {

    /**
     * Shared by every builder in this class, so all query parameters of the upload request are
     * formatted the same way.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Creates a new file.
     * 
     * @param supportsAllDrives Whether the requesting application supports both My Drives and shared drives.
     * @param ignoreDefaultVisibility Whether to ignore the domain's default visibility settings for the created file.
     * @param enforceSingleParent Deprecated. Creating files in multiple folders is no longer supported.
     * @param prettyPrint Returns response with indentations and line breaks.
     * @param keepRevisionForever Whether to set the 'keepForever' field in the new head revision.
     * @param useContentAsIndexableText Whether to use the uploaded content as indexable text.
     * @param quotaUser An opaque string that represents a user for quota purposes. Must not exceed 40 characters.
     * @param key API key. Your API key identifies your project and provides you with API access, quota, and reports.
     * @param userIp Deprecated. Please use quotaUser instead.
     * @param oauthToken OAuth 2.0 token for the current user.
     * @param includePermissionsForView Specifies which additional view's permissions to include in the response. Only 'published' is supported.
     * @param alt Data format for the response.
     * @param fields Selector specifying which fields to include in a partial response.
     * @param ocrLanguage A language hint for OCR processing during image import (ISO 639-1 code).
     * @param supportsTeamDrives Deprecated use supportsAllDrives instead.
     * @param contentType The MIME media type of the object being uploaded.
     * @param contentLength The number of bytes you upload. Not required if you use chunked transfer encoding.
     * @param fileContent The metadata for a file.
     */
    @Throws({RequestErrorTypeProvider.class})
    @DisplayName("Create media file")
    @Summary("Creates a new file.")
    @MediaType("application/json")
    @OutputResolver(output = CreateFilesOutputMetadataResolver.class)
    public void createMediaFile(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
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
            @DisplayName("Content Type") @Summary("The MIME media type of the object being uploaded.") String contentType,
            @Optional @DisplayName("Content Length") @Summary("The number of bytes you upload. Not required if you use chunked transfer encoding.") String contentLength,
            @Content(primary = true) @DisplayName("Body") @Summary("The metadata for a file.") @TypeResolver(CreateFilesInputMetadataResolver.class) TypedValue<InputStream> fileContent,
            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path has no placeholder, so unlike the file-ID operations no pattern substitution is
        // needed.
        String requestPath = "/files";

        // The base URI is fixed to the Drive upload endpoint instead of connection.getBaseUri(),
        // so requests go there whatever base URI the connection holds. Because uploadType is
        // "media", the body is sent as the file's own bytes. That is why content-type comes from
        // the required contentType parameter rather than a fixed JSON value. contentLength is
        // optional and may be null. accept stays JSON, matching the declared @MediaType of the
        // response.
        RestRequestBuilder builder = new RestRequestBuilder("https://www.googleapis.com/upload/drive/v3", requestPath, HttpConstants.Method.POST, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("content-type", contentType)
                .addHeader("content-length", contentLength)
                .addHeader("accept", "application/json")
                .addQueryParam("supportsAllDrives", String.valueOf(supportsAllDrives))
                .addQueryParam("ignoreDefaultVisibility", String.valueOf(ignoreDefaultVisibility))
                .addQueryParam("enforceSingleParent", String.valueOf(enforceSingleParent))
                .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
                .addQueryParam("keepRevisionForever", String.valueOf(keepRevisionForever))
                .addQueryParam("useContentAsIndexableText", String.valueOf(useContentAsIndexableText))
                .addQueryParam("quotaUser", quotaUser)
                .addQueryParam("key", key)
                .addQueryParam("userIp", userIp)
                .addQueryParam("oauth_token", oauthToken)
                .addQueryParam("includePermissionsForView", includePermissionsForView)
                .addQueryParam("alt", (alt != null) ? alt.getValue() : null)
                .addQueryParam("fields", fields)
                .addQueryParam("ocrLanguage", ocrLanguage)
                .addQueryParam("supportsTeamDrives", String.valueOf(supportsTeamDrives))
                .addQueryParam("uploadType", "media")
                .setBody(fileContent, overrides.getStreamingType());

        // The response timeout comes from this call's overrides. The result or error reaches the
        // flow only through callback, because this method returns nothing.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
