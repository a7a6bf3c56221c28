/*
 * Exposes a paged listing of the permissions of one file or shared drive. The method returns a
 * MarkerPagingProvider and sends nothing itself. A request-factory lambda, applied to a
 * RestConnection, substitutes the required fileId into the path template. It then builds a GET on
 * that connection's base URI, with each optional argument as a query parameter. The provider is
 * given this factory along with the injected expression language, the streaming helper, the
 * configured response media type, the override timeout, and expressions for the next page token
 * and the permissions array. Shared state is limited to two constants and the injected field.
 */
package com.garletia.connectors.googledrive.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.MarkerPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.googledrive.api.metadata.AltEnum;
import com.garletia.connectors.googledrive.internal.metadata.GetFilesPermissionsByFileIdPagingMetadataResolver;

import java.util.function.Function;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Operation which will be invoked when a 'Get files permissions by file id' message is received.
 */
public class GetFilesPermissionsByFileIdOperation extends BaseRestOperation
{

    /**
     * Matches the literal placeholder {fileId}; the opening brace is escaped because a bare brace
     * would start a quantifier in a regular expression. It is compiled once and reused for every
     * request.
     */
    private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");

    /**
     * Query-parameter format set on each builder before its parameters are added.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
    /**
     * Set by the runtime through injection; its only use here is as an argument to the paging
     * provider.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Drive permissions list")
    @Summary("Lists a file's or shared drive's permissions.")
    @OutputResolver(output = GetFilesPermissionsByFileIdPagingMetadataResolver.class)
    public PagingProvider<RestConnection, TypedValue<String>> getFilesPermissionsByFileId(@Config RestConfiguration configuration,
                                                                                          @DisplayName("File Id") @Summary("ID of the file or shared drive.") String fileId,
                                                                                          @Optional @DisplayName("Supports All Drives") @Summary("Whether the requesting application supports both My Drives and shared drives.") boolean supportsAllDrives,
                                                                                          @Optional @DisplayName("Page Size") @Summary("The maximum number of permissions to return per page.") Integer pageSize,
                                                                                          @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                                                                                          @Optional @DisplayName("Page Token") @Summary("The token for continuing a previous list request on the next page.") String pageToken,
                                                                                          @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                                                                                          @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
                                                                                          @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                                                                                          @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
                                                                                          @Optional @DisplayName("Include Permissions For View") @Summary("Specifies which additional view's permissions to include in the response. Only 'published' is supported.") String includePermissionsForView,
                                                                                          @Optional @DisplayName("Use Domain Admin Access") @Summary("Issue the request as a domain administrator. If set to true, the requester is granted access if the file ID parameter...") boolean useDomainAdminAccess,
                                                                                          @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
                                                                                          @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
                                                                                          @Optional @DisplayName("Supports Team Drives") @Summary("Deprecated. Use supportsAllDrives instead.") boolean supportsTeamDrives,
                                                                                          @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                          StreamingHelper streamingHelper)
    {

        // Deferring construction to a function of the connection lets the provider build a request
        // against the base URI of whatever connection it is given; the captured arguments are the
        // same on every application.
        Function<RestConnection, RestRequestBuilder> requestFactory = (restConnection) -> {
            String requestPath = "/files/{fileId}/permissions";
            // Replaces every match of the placeholder with the file id; for example, fileId
            // "abc123" turns "/files/{fileId}/permissions" into "/files/abc123/permissions". The
            // replacement runs inside the factory, so it is repeated each time a builder is made.
            requestPath = FILE_ID_PATTERN.matcher(requestPath).replaceAll(fileId);
            // Four primitive flags are always added as "true" or "false": supportsAllDrives,
            // prettyPrint, useDomainAdminAccess and supportsTeamDrives. pageSize and alt are
            // converted only when set, so absent values reach the builder as null, and alt
            // contributes its getValue text. oauthToken travels under the query name oauth_token.
            RestRequestBuilder requestBuilder = new RestRequestBuilder(restConnection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                    .setQueryParamFormat(QUERY_PARAM_FORMAT)
                    .addHeader("accept", "application/json")
                    .addQueryParam("supportsAllDrives", String.valueOf(supportsAllDrives))
                    .addQueryParam("pageSize", pageSize != null ? String.valueOf(pageSize) : null)
                    .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
                    .addQueryParam("quotaUser", quotaUser)
                    .addQueryParam("key", key)
                    .addQueryParam("userIp", userIp)
                    .addQueryParam("oauth_token", oauthToken)
                    .addQueryParam("includePermissionsForView", includePermissionsForView)
                    .addQueryParam("useDomainAdminAccess", String.valueOf(useDomainAdminAccess))
                    .addQueryParam("alt", alt != null ? alt.getValue() : null)
                    .addQueryParam("fields", fields)
                    .addQueryParam("supportsTeamDrives", String.valueOf(supportsTeamDrives));
            return requestBuilder;
        };

        // Same shape as the files listing except for the item expression,
        // "#[payload.permissions]", which picks the permissions array out of each page.
        // "pageToken" and "#[payload.nextPageToken]" are the marker parameter name and the
        // expression for the next marker.
        return new MarkerPagingProvider("pageToken", "#[payload.nextPageToken]", requestFactory, expressionLanguage, streamingHelper, "#[payload.permissions]", resolveDefaultResponseMediaType(configuration), overrides.getResponseTimeoutAsMillis());
    }
}
