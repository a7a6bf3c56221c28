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
import com.garletia.connectors.googledrive.internal.metadata.GetTeamdrivesByTeamDriveIdOutputMetadataResolver;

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
* Deprecated use drives.get instead.
*/

public class GetTeamdrivesByTeamDriveIdOperation extends BaseRestOperation {

    /**
     * Escaped braces make this match the literal "{teamDriveId}" token, not a regex quantifier.
     */
    private static final Pattern TEAM_DRIVE_ID_PATTERN = Pattern.compile("\\{teamDriveId}");
    /**
     * One query-parameter format shared by every call of this operation.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
    * Deprecated use drives.get instead.
    *
    * @param config runtime configuration
    * @param connection connection instance
    * @param teamDriveId ID of the Team Drive
    * @param prettyPrint Returns the response with indentations and line breaks.
    * @param quotaUser An opaque string that represents a user for quota purposes. Must not exceed 40 characters.
    * @param key API key that identifies your project and provides you with API access, quota, and reports.
    * @param userIp Deprecated. Use quotaUser instead.
    * @param oauthToken OAuth 2.0 token for the current user.
    * @param useDomainAdminAccess Issue the request as a domain administrator. If set to true, the requester is granted access if they are an adminis...
    * @param alt Data format for the response.
    * @param fields Selector specifying which fields to include in a partial response.
    * @param parameters request parameters
    * @param overrides request configuration overrides
    * @param streamingHelper streaming helper for payloads and attributes
    * @param callback callback that must be invoked upon completion
    */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get teamdrives by team drive id")
    @Summary("Deprecated use drives.get instead.")
    @MediaType("application/json")
    @OutputResolver(output = GetTeamdrivesByTeamDriveIdOutputMetadataResolver.class)
    public void getTeamdrivesByTeamDriveId(
            @Config RestConfiguration config, 
            @Connection RestConnection connection, 
            @DisplayName("Team Drive Id") @Summary("ID of the Team Drive") String teamDriveId, 
            @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint, 
            @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser, 
            @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key, 
            @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp, 
            @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken, 
            @Optional @DisplayName("Use Domain Admin Access") @Summary("Issue the request as a domain administrator. If set to true, the requester is granted access if they are an adminis...") boolean useDomainAdminAccess, 
            @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt, 
            @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields, 
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, 
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, 
            StreamingHelper streamingHelper, 
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Single-placeholder template. For teamDriveId "td1" it becomes "/teamdrives/td1".
        String requestPath = "/teamdrives/{teamDriveId}";
        // teamDriveId is a regex replacement string, so a "$" or "\" in it is interpreted rather
        // than copied. A null id throws NullPointerException, because the token is always present.
        requestPath = TEAM_DRIVE_ID_PATTERN.matcher(requestPath).replaceAll(teamDriveId);

        // prettyPrint and useDomainAdminAccess are primitives, so each is always sent, as "false"
        // when unset. The string options may be null. alt is null when unset and otherwise
        // alt.getValue(). The accept header is fixed to JSON, matching the declared media type.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
            .addQueryParam("quotaUser", quotaUser)
            .addQueryParam("key", key)
            .addQueryParam("userIp", userIp)
            .addQueryParam("oauth_token", oauthToken)
            .addQueryParam("useDomainAdminAccess", String.valueOf(useDomainAdminAccess))
            .addQueryParam("alt", alt != null ? alt.getValue() : null)
            .addQueryParam("fields", fields);

        // Nothing is returned. The outcome goes through the callback handed to doRequest, and the
        // response timeout comes from the connector overrides.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
