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
import com.garletia.connectors.googledrive.internal.metadata.CreateFilesPermissionsByFileIdInputMetadataResolver;
import com.garletia.connectors.googledrive.internal.metadata.CreateFilesPermissionsByFileIdOutputMetadataResolver;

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
 * Creates a permission for a file or shared drive.
 *
 */
public class CreateFilesPermissionsByFileIdOperation extends BaseRestOperation {

    /**
     * Matches the literal text "{fileId}". The opening brace is escaped because an unescaped "{"
     * starts a regex quantifier. The pattern is compiled once and shared by every call, which
     * works because a compiled Pattern is immutable and can be used by many threads at once.
     */
    private final static Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");

    /**
     * Every builder this class creates gets this format, so all query parameters of the operation
     * are formatted the same way. Changing it here changes every request this operation sends.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Creates a permission for a file or shared drive.
     * 
     * @param fileId ID of the file or shared drive.
     * @param supportsAllDrives Whether the requesting application supports both My Drives and shared drives.
     * @param sendNotificationEmail Whether to send a notification email when sharing to users or groups.
     * @param enforceSingleParent Deprecated. See moveToNewOwnersRoot for details.
     * @param emailMessage A plain text custom message to include in the notification email.
     * @param prettyPrint Returns the response with indentations and line breaks.
     * @param quotaUser An opaque string that represents a user for quota purposes. Must not exceed 40 characters.
     * @param transferOwnership Whether to transfer ownership to the specified user and downgrade the current owner to a writer.
     * @param key API key that identifies your project and provides you with API access, quota, and reports.
     * @param userIp Deprecated. Use quotaUser instead.
     * @param oauthToken OAuth 2.0 token for the current user.
     * @param useDomainAdminAccess Issue the request as a domain administrator; if set to true, the requester is granted access if the file ID parameter...
     * @param alt Data format for the response.
     * @param moveToNewOwnersRoot This parameter only takes effect if the item is not in a shared drive and the request is attempting to transfer the owner...
     * @param fields Selector specifying which fields to include in a partial response.
     * @param supportsTeamDrives Deprecated. Use supportsAllDrives instead.
     * @param permissionContent A permission for a file. A permission grants a user, group, domain, or the world access to a file or a folder hierarchy.
     */
    @Throws({RequestErrorTypeProvider.class})
    @DisplayName("Create files permissions by file id")
    @Summary("Creates a permission for a file or shared drive.")
    @MediaType("application/json")
    @OutputResolver(output = CreateFilesPermissionsByFileIdOutputMetadataResolver.class)
    public void createFilesPermissionsByFileId(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("File Id") @Summary("ID of the file or shared drive.") String fileId,
            @Optional @DisplayName("Supports All Drives") @Summary("Whether the requesting application supports both My Drives and shared drives.") boolean supportsAllDrives,
            @Optional @DisplayName("Send Notification Email") @Summary("Whether to send a notification email when sharing to users or groups.") boolean sendNotificationEmail,
            @Optional @DisplayName("Enforce Single Parent") @Summary("Deprecated. See moveToNewOwnersRoot for details.") boolean enforceSingleParent,
            @Optional @DisplayName("Email Message") @Summary("A plain text custom message to include in the notification email.") String emailMessage,
            @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
            @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
            @Optional @DisplayName("Transfer Ownership") @Summary("Whether to transfer ownership to the specified user and downgrade the current owner to a writer.") boolean transferOwnership,
            @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
            @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
            @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
            @Optional @DisplayName("Use Domain Admin Access") @Summary("Issue the request as a domain administrator; if set to true, the requester is granted access if the file ID parameter...") boolean useDomainAdminAccess,
            @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
            @Optional @DisplayName("Move To New Owners Root") @Summary("This parameter only takes effect if the item is not in a shared drive and the request is attempting to transfer the owner...") boolean moveToNewOwnersRoot,
            @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
            @Optional @DisplayName("Supports Team Drives") @Summary("Deprecated. Use supportsAllDrives instead.") boolean supportsTeamDrives,
            @Content(primary = true) @DisplayName("Body") @Summary("A permission for a file. A permission grants a user, group, domain, or the world access to a file or a folder hierarchy.") @TypeResolver(CreateFilesPermissionsByFileIdInputMetadataResolver.class) TypedValue<InputStream> permissionContent,
            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // This template is relative to the connection's base URI. The placeholder must read
        // exactly "{fileId}" to match FILE_ID_PATTERN, or the next step leaves it unreplaced in
        // the path.
        String requestPath = "/files/{fileId}/permissions";

        // replaceAll replaces every match, although the template holds only one. For example,
        // fileId "abc123" gives "/files/abc123/permissions". fileId has no @Optional, so it is
        // required. If it were null, replaceAll would throw NullPointerException before any
        // request is built.
        requestPath = FILE_ID_PATTERN.matcher(requestPath).replaceAll(fileId);

        // The flags are primitive booleans, so an unset @Optional flag arrives as false.
        // String.valueOf therefore always yields "true" or "false", and every flag reaches the
        // builder with a value. The String options may be null. alt is read through getValue only
        // when set, which avoids a NullPointerException. The fixed JSON content-type and accept
        // headers agree with the @MediaType the operation declares.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("content-type", "application/json")
                .addHeader("accept", "application/json")
                .addQueryParam("supportsAllDrives", String.valueOf(supportsAllDrives))
                .addQueryParam("sendNotificationEmail", String.valueOf(sendNotificationEmail))
                .addQueryParam("enforceSingleParent", String.valueOf(enforceSingleParent))
                .addQueryParam("emailMessage", emailMessage)
                .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
                .addQueryParam("quotaUser", quotaUser)
                .addQueryParam("transferOwnership", String.valueOf(transferOwnership))
                .addQueryParam("key", key)
                .addQueryParam("userIp", userIp)
                .addQueryParam("oauth_token", oauthToken)
                .addQueryParam("useDomainAdminAccess", String.valueOf(useDomainAdminAccess))
                .addQueryParam("alt", (alt != null) ? alt.getValue() : null)
                .addQueryParam("moveToNewOwnersRoot", String.valueOf(moveToNewOwnersRoot))
                .addQueryParam("fields", fields)
                .addQueryParam("supportsTeamDrives", String.valueOf(supportsTeamDrives))
                .setBody(permissionContent, overrides.getStreamingType());

        // The response timeout comes from this call's overrides, not only from the configuration.
        // The result or error reaches the flow only through callback, because this method returns
        // nothing.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
