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
import com.garletia.connectors.googledrive.internal.metadata.GetFilesCommentsByFileIdPagingMetadataResolver;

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
 * Lists a file's comments.
 */
public class GetFilesCommentsByFileIdOperation extends BaseRestOperation {

    /**
     * Matches the literal placeholder text in the path template. The closing brace needs no
     * escape, because a lone "}" is literal in Java regex.
     */
    private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");
    /**
     * All operations in this file use the MULTIMAP query format, so repeated keys are handled the
     * same way as elsewhere in the connector.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * The expression language is injected by the runtime, not passed as a parameter. The paging
     * provider needs it to evaluate the next-token and items expressions against each response.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    /**
     * Lists a file's comments.
     *
     * @param config Configuration required to perform the operation.
     * @param fileId ID of the file.
     * @param pageSize The maximum number of comments to return per page.
     * @param prettyPrint Returns the response with indentations and line breaks.
     * @param pageToken The token for continuing a previous list request on the next page.
     * @param quotaUser An opaque string that represents a user for quota purposes. Must not exceed 40 characters.
     * @param key API key that identifies your project and provides you with API access, quota, and reports.
     * @param userIp Deprecated. Use quotaUser instead.
     * @param oauthToken OAuth 2.0 token for the current user.
     * @param includeDeleted Whether to include deleted comments. Deleted comments will not include their original content.
     * @param alt Data format for the response.
     * @param fields Selector specifying which fields to include in a partial response.
     * @param startModifiedTime The minimum value of 'modifiedTime for the result comments (RFC 3339 date-time).
     * @return Paging response
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Drive comments list")
    @Summary("Lists a file's comments.")
    @OutputResolver(output = GetFilesCommentsByFileIdPagingMetadataResolver.class)
    public PagingProvider<RestConnection, TypedValue<String>> getFilesCommentsByFileId(@Config RestConfiguration config,
                                                                                       @DisplayName("File Id") @Summary("ID of the file.") String fileId,
                                                                                       @Optional @DisplayName("Page Size") @Summary("The maximum number of comments to return per page.") Integer pageSize,
                                                                                       @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                                                                                       @Optional @DisplayName("Page Token") @Summary("The token for continuing a previous list request on the next page.") String pageToken,
                                                                                       @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                                                                                       @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
                                                                                       @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                                                                                       @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
                                                                                       @Optional @DisplayName("Include Deleted") @Summary("Whether to include deleted comments. Deleted comments will not include their original content.") boolean includeDeleted,
                                                                                       @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
                                                                                       @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
                                                                                       @Optional @DisplayName("Start Modified Time") @Summary("The minimum value of 'modifiedTime for the result comments (RFC 3339 date-time).") String startModifiedTime,
                                                                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                       StreamingHelper streamingHelper) {

        // The request is built lazily, once per page, from the connection the paging provider
        // supplies. Nothing here runs until the first page is fetched, so bad input shows up only
        // at fetch time.
        Function<RestConnection, RestRequestBuilder> requestFactory = con -> {

            // The path is rebuilt on every page, so the substitution below sees the same template
            // each time.
            String requestPath = "/files/{fileId}/comments";
            // replaceAll treats fileId as a replacement string, where "$" and "\" are special. An
            // id containing them is rewritten or throws rather than being copied literally. The
            // value is not URL-encoded here.
            requestPath = FILE_ID_PATTERN.matcher(requestPath).replaceAll(fileId);

            // Optional arguments that are null are passed through as null. The boolean flags are
            // always sent, because an unset primitive is false, so "prettyPrint=false" and
            // "includeDeleted=false" are sent explicitly.
            RestRequestBuilder builder = new RestRequestBuilder(con.getBaseUri(),
                    requestPath,
                    HttpConstants.Method.GET,
                    parameters)
                    .setQueryParamFormat(QUERY_PARAM_FORMAT)
                    .addHeader("accept", "application/json")
                    .addQueryParam("pageSize", pageSize != null ? String.valueOf(pageSize) : null)
                    .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
                    .addQueryParam("quotaUser", quotaUser)
                    .addQueryParam("key", key)
                    .addQueryParam("userIp", userIp)
                    .addQueryParam("oauth_token", oauthToken)
                    .addQueryParam("includeDeleted", String.valueOf(includeDeleted))
                    .addQueryParam("alt", alt != null ? alt.getValue() : null)
                    .addQueryParam("fields", fields)
                    .addQueryParam("startModifiedTime", startModifiedTime);

            // The pageToken argument is never added here; the paging provider owns the "pageToken"
            // query parameter, and the user-supplied value is not read in this method.
            return builder;
        };

        // The provider reads nextPageToken from each response and sends it back as "pageToken".
        // Each page's items come from payload.comments. Paging stops once no token is returned.
        return new MarkerPagingProvider(
                "pageToken",
                "#[payload.nextPageToken]",
                requestFactory,
                expressionLanguage,
                streamingHelper,
                "#[payload.comments]",
                resolveDefaultResponseMediaType(config),
                overrides.getResponseTimeoutAsMillis());
    }
}
