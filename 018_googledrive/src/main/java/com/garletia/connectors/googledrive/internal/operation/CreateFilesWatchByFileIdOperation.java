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
import com.garletia.connectors.googledrive.internal.metadata.CreateFilesWatchByFileIdInputMetadataResolver;
import com.garletia.connectors.googledrive.internal.metadata.CreateFilesWatchByFileIdOutputMetadataResolver;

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
 * Subscribes to changes to a file
 *
 */
public class CreateFilesWatchByFileIdOperation extends BaseRestOperation {

    /**
     * Matches the literal "{fileId}", with the opening brace escaped so it is not read as a
     * quantifier. It is compiled once and shared by all calls, since a compiled Pattern can be
     * used by many threads at once.
     */
    private final static Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");

    /**
     * Each builder in this class receives this format, so every query parameter of the watch
     * request is formatted the same way.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Subscribes to changes to a file
     * 
     * @param fileId ID of the file.
     * @param supportsAllDrives Whether the requesting application supports both My Drives and shared drives.
     * @param prettyPrint Returns the response with indentations and line breaks.
     * @param quotaUser An opaque string that represents a user for quota purposes. Must not exceed 40 characters.
     * @param key API key that identifies your project and provides you with API access, quota, and reports.
     * @param userIp Deprecated. Use quotaUser instead.
     * @param oauthToken OAuth 2.0 token for the current user.
     * @param includePermissionsForView Specifies which additional view's permissions to include in the response. Only 'published' is supported.
     * @param alt Data format for the response.
     * @param fields Selector specifying which fields to include in a partial response.
     * @param supportsTeamDrives Deprecated use supportsAllDrives instead.
     * @param acknowledgeAbuse Whether the user is acknowledging the risk of downloading known malware or other abusive files.
     * @param channelContent Notification channel used to watch for resource changes.
     */
    @Throws({RequestErrorTypeProvider.class})
    @DisplayName("Create files watch by file id")
    @Summary("Subscribes to changes to a file")
    @MediaType("application/json")
    @OutputResolver(output = CreateFilesWatchByFileIdOutputMetadataResolver.class)
    public void createFilesWatchByFileId(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("File Id") @Summary("ID of the file.") String fileId,
            @Optional @DisplayName("Supports All Drives") @Summary("Whether the requesting application supports both My Drives and shared drives.") boolean supportsAllDrives,
            @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
            @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
            @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
            @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
            @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
            @Optional @DisplayName("Include Permissions For View") @Summary("Specifies which additional view's permissions to include in the response. Only 'published' is supported.") String includePermissionsForView,
            @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
            @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
            @Optional @DisplayName("Supports Team Drives") @Summary("Deprecated use supportsAllDrives instead.") boolean supportsTeamDrives,
            @Optional @DisplayName("Acknowledge Abuse") @Summary("Whether the user is acknowledging the risk of downloading known malware or other abusive files.") boolean acknowledgeAbuse,
            @Content(primary = true) @DisplayName("Body") @Summary("Notification channel used to watch for resource changes.") @TypeResolver(CreateFilesWatchByFileIdInputMetadataResolver.class) TypedValue<InputStream> channelContent,
            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path is relative to the connection's base URI. The placeholder must match
        // FILE_ID_PATTERN exactly or it stays in the path.
        String requestPath = "/files/{fileId}/watch";

        // fileId "abc123" gives "/files/abc123/watch". fileId is required here. If it were null,
        // replaceAll would throw NullPointerException before the builder exists.
        requestPath = FILE_ID_PATTERN.matcher(requestPath).replaceAll(fileId);

        // Because the booleans are primitives, unset flags such as acknowledgeAbuse are always
        // passed as "false" rather than left out. The String options may be null. alt goes through
        // getValue only when it is set. The channel body is streamed using the streaming type from
        // the overrides.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("content-type", "application/json")
                .addHeader("accept", "application/json")
                .addQueryParam("supportsAllDrives", String.valueOf(supportsAllDrives))
                .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
                .addQueryParam("quotaUser", quotaUser)
                .addQueryParam("key", key)
                .addQueryParam("userIp", userIp)
                .addQueryParam("oauth_token", oauthToken)
                .addQueryParam("includePermissionsForView", includePermissionsForView)
                .addQueryParam("alt", (alt != null) ? alt.getValue() : null)
                .addQueryParam("fields", fields)
                .addQueryParam("supportsTeamDrives", String.valueOf(supportsTeamDrives))
                .addQueryParam("acknowledgeAbuse", String.valueOf(acknowledgeAbuse))
                .setBody(channelContent, overrides.getStreamingType());

        // The per-call response timeout comes from the overrides. The outcome is delivered only
        // through callback, since the method returns nothing.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
