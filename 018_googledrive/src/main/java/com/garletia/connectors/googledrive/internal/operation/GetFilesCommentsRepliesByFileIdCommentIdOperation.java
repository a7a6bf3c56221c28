/*
 * Lists the replies to one comment on one file, as a stream of pages. The operation method does no
 * request itself: it captures its arguments in a factory that, given a connection, builds a GET
 * request for the replies path. It then returns a marker paging provider that holds that factory
 * together with the injected expression language. The provider reads the next page token and the
 * reply items from each response through the two "#[...]" expressions, so the factory must stay
 * callable for as long as pages are fetched.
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
import com.garletia.connectors.googledrive.internal.metadata.GetFilesCommentsRepliesByFileIdCommentIdPagingMetadataResolver;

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
 * Lists a comment's replies.
 */
public class GetFilesCommentsRepliesByFileIdCommentIdOperation extends BaseRestOperation {

    /**
     * Matches the literal "{fileId}" placeholder; the braces are escaped or made literal so the
     * regex does not read them as a quantifier.
     */
    private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");
    /**
     * Built the same way as the file id pattern, but for the "{commentId}" placeholder in the same
     * path template.
     */
    private static final Pattern COMMENT_ID_PATTERN = Pattern.compile("\\{commentId}");
    /**
     * Applied to every request the factory builds, so each page is encoded with the same
     * query-parameter format.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Supplied by the runtime rather than by the caller; it is handed to the paging provider,
     * which uses it to evaluate the "#[payload.nextPageToken]" and "#[payload.replies]"
     * expressions against each response.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    /**
     * Lists a comment's replies.
     *
     * @param config Configuration required to perform the operation.
     * @param fileId ID of the file.
     * @param commentId ID of the comment.
     * @param pageSize The maximum number of replies to return per page.
     * @param prettyPrint Returns the response with indentations and line breaks.
     * @param pageToken The token for continuing a previous list request on the next page.
     * @param quotaUser An opaque string that represents a user for quota purposes. Must not exceed 40 characters.
     * @param key API key that identifies your project and provides you with API access, quota, and reports.
     * @param userIp Deprecated. Use quotaUser instead.
     * @param oauthToken OAuth 2.0 token for the current user.
     * @param includeDeleted Whether to include deleted replies. Deleted replies will not include their original content.
     * @param alt Data format for the response.
     * @param fields Selector specifying which fields to include in a partial response.
     * @return Paging response
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Drive replies list")
    @Summary("Lists a comment's replies.")
    @OutputResolver(output = GetFilesCommentsRepliesByFileIdCommentIdPagingMetadataResolver.class)
    public PagingProvider<RestConnection, TypedValue<String>> getFilesCommentsRepliesByFileIdCommentId(@Config RestConfiguration config,
                                                                                                       @DisplayName("File Id") @Summary("ID of the file.") String fileId,
                                                                                                       @DisplayName("Comment Id") @Summary("ID of the comment.") String commentId,
                                                                                                       @Optional @DisplayName("Page Size") @Summary("The maximum number of replies to return per page.") Integer pageSize,
                                                                                                       @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                                                                                                       @Optional @DisplayName("Page Token") @Summary("The token for continuing a previous list request on the next page.") String pageToken,
                                                                                                       @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                                                                                                       @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
                                                                                                       @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                                                                                                       @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
                                                                                                       @Optional @DisplayName("Include Deleted") @Summary("Whether to include deleted replies. Deleted replies will not include their original content.") boolean includeDeleted,
                                                                                                       @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
                                                                                                       @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
                                                                                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                                       StreamingHelper streamingHelper) {

        // The lambda runs per request with whatever connection it is given, so the base URI comes
        // from that connection and not from a value fixed at call time; every other value is
        // captured from the method arguments.
        Function<RestConnection, RestRequestBuilder> requestFactory = con -> {

            // Template with two placeholders, filled in the next two steps.
            String requestPath = "/files/{fileId}/comments/{commentId}/replies";
            // Each pattern touches only its own placeholder, so for fileId "abc" and commentId
            // "c1" the two replacements give "/files/abc/comments/{commentId}/replies" and then
            // "/files/abc/comments/c1/replies".
            requestPath = FILE_ID_PATTERN.matcher(requestPath).replaceAll(fileId);
            // Must run on the path already holding the file id, since it reassigns the same
            // string; replaceAll on a matcher throws NullPointerException when the replacement is
            // null, so commentId, like fileId, has to be set.
            requestPath = COMMENT_ID_PATTERN.matcher(requestPath).replaceAll(commentId);

            // The optional object arguments map to null when absent, as pageSize and alt are
            // mapped explicitly here; prettyPrint and includeDeleted are primitive booleans, so
            // they are sent on every request as "true" or "false". The "oauth_token" name differs
            // from the Java parameter name oauthToken.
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
                    .addQueryParam("fields", fields);

            // The builder is returned without being sent; the paging provider that calls this
            // factory issues the request.
            return builder;
        };

        // The arguments pair up as follows. "pageToken" is the query parameter that carries the
        // page marker. The next expression selects that marker from a response.
        // "#[payload.replies]" selects the items of each page. The media type comes from the
        // configuration, and the timeout comes from the connector overrides.
        return new MarkerPagingProvider(
                "pageToken",
                "#[payload.nextPageToken]",
                requestFactory,
                expressionLanguage,
                streamingHelper,
                "#[payload.replies]",
                resolveDefaultResponseMediaType(config),
                overrides.getResponseTimeoutAsMillis());
    }
}
