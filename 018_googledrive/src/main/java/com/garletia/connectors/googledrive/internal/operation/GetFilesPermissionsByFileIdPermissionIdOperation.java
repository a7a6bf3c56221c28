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
import com.garletia.connectors.googledrive.internal.metadata.GetFilesPermissionsByFileIdPermissionIdOutputMetadataResolver;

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
* Gets a permission by ID.
*/

public class GetFilesPermissionsByFileIdPermissionIdOperation extends BaseRestOperation {

    /**
     * The braces are escaped so the pattern matches the literal "{fileId}" token in the path
     * template rather than being read as a regex quantifier.
     */
    private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");
    /**
     * Same literal match for "{permissionId}". The two tokens differ, so each replacement pass
     * touches only its own placeholder.
     */
    private static final Pattern PERMISSION_ID_PATTERN = Pattern.compile("\\{permissionId}");
    /**
     * One query-parameter format shared by every call of this operation. It never varies per
     * request, so it is held as a constant.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
    * Gets a permission by ID.
    *
    * @param config runtime configuration
    * @param connection connection instance
    * @param fileId ID of the file.
    * @param permissionId ID of the permission.
    * @param supportsAllDrives Whether the requesting application supports both My Drives and shared drives.
    * @param prettyPrint Returns the response with indentations and line breaks.
    * @param quotaUser An opaque string that represents a user for quota purposes. Must not exceed 40 characters.
    * @param key API key that identifies your project and provides you with API access, quota, and reports.
    * @param userIp Deprecated. Use quotaUser instead.
    * @param oauthToken OAuth 2.0 token for the current user.
    * @param useDomainAdminAccess Issue the request as a domain administrator. If set to true, the requester is granted access if the file ID parameter...
    * @param alt Data format for the response.
    * @param fields Selector specifying which fields to include in a partial response.
    * @param supportsTeamDrives Deprecated. Use supportsAllDrives instead.
    * @param parameters request parameters
    * @param overrides request configuration overrides
    * @param streamingHelper streaming helper for payloads and attributes
    * @param callback callback that must be invoked upon completion
    */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get files permissions by file id permission id")
    @Summary("Gets a permission by ID.")
    @MediaType("application/json")
    @OutputResolver(output = GetFilesPermissionsByFileIdPermissionIdOutputMetadataResolver.class)
    public void getFilesPermissionsByFileIdPermissionId(
            @Config RestConfiguration config, 
            @Connection RestConnection connection, 
            @DisplayName("File Id") @Summary("ID of the file.") String fileId, 
            @DisplayName("Permission Id") @Summary("ID of the permission.") String permissionId, 
            @Optional @DisplayName("Supports All Drives") @Summary("Whether the requesting application supports both My Drives and shared drives.") boolean supportsAllDrives, 
            @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint, 
            @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser, 
            @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key, 
            @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp, 
            @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken, 
            @Optional @DisplayName("Use Domain Admin Access") @Summary("Issue the request as a domain administrator. If set to true, the requester is granted access if the file ID parameter...") boolean useDomainAdminAccess, 
            @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt, 
            @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields, 
            @Optional @DisplayName("Supports Team Drives") @Summary("Deprecated. Use supportsAllDrives instead.") boolean supportsTeamDrives, 
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, 
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, 
            StreamingHelper streamingHelper, 
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Path template filled in below. For fileId "abc" and permissionId "p1" it becomes
        // "/files/abc/permissions/p1".
        String requestPath = "/files/{fileId}/permissions/{permissionId}";
        // The id is used as a regex replacement string, so a "$" or "\" in it is interpreted as a
        // group reference or escape instead of being copied. Because the token is always present,
        // a null id throws NullPointerException here.
        requestPath = FILE_ID_PATTERN.matcher(requestPath).replaceAll(fileId);
        // This pass runs after the fileId pass, so a fileId that itself contains "{permissionId}"
        // would also be replaced here.
        requestPath = PERMISSION_ID_PATTERN.matcher(requestPath).replaceAll(permissionId);

        // The booleans are primitives, so each one is always sent as "true" or "false"; an unset
        // flag goes out as "false". The string options are passed through as given and may be
        // null. alt is passed as null when unset and otherwise as alt.getValue().
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("supportsAllDrives", String.valueOf(supportsAllDrives))
            .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
            .addQueryParam("quotaUser", quotaUser)
            .addQueryParam("key", key)
            .addQueryParam("userIp", userIp)
            .addQueryParam("oauth_token", oauthToken)
            .addQueryParam("useDomainAdminAccess", String.valueOf(useDomainAdminAccess))
            .addQueryParam("alt", alt != null ? alt.getValue() : null)
            .addQueryParam("fields", fields)
            .addQueryParam("supportsTeamDrives", String.valueOf(supportsTeamDrives));

        // Nothing is returned. The outcome goes through the callback handed to doRequest, and the
        // response timeout comes from the connector overrides.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
