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
import com.garletia.connectors.googledrive.internal.metadata.GetFilesCommentsRepliesByFileIdCommentIdReplyIdOutputMetadataResolver;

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
 * Gets a reply by ID.
 */
public class GetFilesCommentsRepliesByFileIdCommentIdReplyIdOperation extends BaseRestOperation {

    /**
     * One pattern per path placeholder; each matches the literal braces in the template.
     */
    private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");
    private static final Pattern COMMENT_ID_PATTERN = Pattern.compile("\\{commentId}");
    /**
     * Substituted last, after the file and comment ids, so text matching "{replyId}" inside the
     * earlier ids would be replaced too.
     */
    private static final Pattern REPLY_ID_PATTERN = Pattern.compile("\\{replyId}");
    /**
     * MULTIMAP keeps this single-item GET consistent with the list operations' query encoding.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Gets a reply by ID.
     *
     * @param config Configuration required to perform the operation.
     * @param connection Connection required to perform the operation.
     * @param fileId ID of the file.
     * @param commentId ID of the comment.
     * @param replyId ID of the reply.
     * @param prettyPrint Returns the response with indentations and line breaks.
     * @param quotaUser An opaque string that represents a user for quota purposes. Must not exceed 40 characters.
     * @param key API key that identifies your project and provides you with API access, quota, and reports.
     * @param userIp Deprecated. Use quotaUser instead.
     * @param oauthToken OAuth 2.0 token for the current user.
     * @param includeDeleted Whether to return deleted replies. Deleted replies will not include their original content.
     * @param alt Data format for the response.
     * @param fields Selector specifying which fields to include in a partial response.
     * @param streamingHelper Helper object to deal with streaming within an operation
     * @param callback Callback to be called asynchronously upon completion of the operation.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get files comments replies by file id comment id reply id")
    @Summary("Gets a reply by ID.")
    @MediaType("application/json")
    @OutputResolver(output = GetFilesCommentsRepliesByFileIdCommentIdReplyIdOutputMetadataResolver.class)
    public void getFilesCommentsRepliesByFileIdCommentIdReplyId(@Config RestConfiguration config,
                                                                @Connection RestConnection connection,
                                                                @DisplayName("File Id") @Summary("ID of the file.") String fileId,
                                                                @DisplayName("Comment Id") @Summary("ID of the comment.") String commentId,
                                                                @DisplayName("Reply Id") @Summary("ID of the reply.") String replyId,
                                                                @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                                                                @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                                                                @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
                                                                @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                                                                @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
                                                                @Optional @DisplayName("Include Deleted") @Summary("Whether to return deleted replies. Deleted replies will not include their original content.") boolean includeDeleted,
                                                                @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
                                                                @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
                                                                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                StreamingHelper streamingHelper,
                                                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // Unlike the list operations, the path is built once, eagerly, with the connection
        // injected into this call.
        String requestPath = "/files/{fileId}/comments/{commentId}/replies/{replyId}";
        // The ids are not quoted for replaceAll, so a "$" or "\" in any of them alters the path or
        // throws. They are not URL-encoded here.
        requestPath = FILE_ID_PATTERN.matcher(requestPath).replaceAll(fileId);
        requestPath = COMMENT_ID_PATTERN.matcher(requestPath).replaceAll(commentId);
        requestPath = REPLY_ID_PATTERN.matcher(requestPath).replaceAll(replyId);

        // "prettyPrint" and "includeDeleted" are always present as "true" or "false". Null
        // optional values are passed through to the builder.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                requestPath,
                HttpConstants.Method.GET,
                parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
                .addQueryParam("quotaUser", quotaUser)
                .addQueryParam("key", key)
                .addQueryParam("userIp", userIp)
                .addQueryParam("oauth_token", oauthToken)
                .addQueryParam("includeDeleted", String.valueOf(includeDeleted))
                .addQueryParam("alt", alt != null ? alt.getValue() : null)
                .addQueryParam("fields", fields);

        // Sends the request and completes the callback asynchronously with the response stream and
        // HTTP attributes. This method returns before the response arrives.
        doRequest(config,
                connection,
                builder,
                overrides.getResponseTimeoutAsMillis(),
                streamingHelper,
                callback);
    }
}
