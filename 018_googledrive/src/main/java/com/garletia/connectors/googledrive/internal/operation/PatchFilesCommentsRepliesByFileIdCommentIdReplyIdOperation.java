/*
 * Sends a PATCH request that updates one reply under a comment on a file, delivering the response
 * through a completion callback. Three IDs are written into a path template one after another, and
 * each step works on the string the previous step produced. The request then gets fixed JSON
 * headers, the optional query parameters and the reply body as a stream before doRequest from the
 * base class runs it. The shared static state is limited to the compiled placeholder patterns and
 * the query format.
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
import com.garletia.connectors.googledrive.internal.metadata.PatchFilesCommentsRepliesByFileIdCommentIdReplyIdInputMetadataResolver;
import com.garletia.connectors.googledrive.internal.metadata.PatchFilesCommentsRepliesByFileIdCommentIdReplyIdOutputMetadataResolver;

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
 * Updates a reply with patch semantics.
 */
public class PatchFilesCommentsRepliesByFileIdCommentIdReplyIdOperation extends BaseRestOperation {

  /**
   * Escaping the opening brace keeps the regex engine from reading "{" as the start of a
   * repetition count. The immutable Pattern is compiled once per class and used by all calls.
   */
  private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");
  /**
   * Applied to the path after the file ID has been inserted.
   */
  private static final Pattern COMMENT_ID_PATTERN = Pattern.compile("\\{commentId}");
  /**
   * Applied last, to the path that already holds both the file and comment IDs.
   */
  private static final Pattern REPLY_ID_PATTERN = Pattern.compile("\\{replyId}");
  /**
   * Set on the builder before the query parameters are added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Patch files comments replies by file id comment id reply id")
  @Summary("Updates a reply with patch semantics.")
  @MediaType("application/json")
  @OutputResolver(output = PatchFilesCommentsRepliesByFileIdCommentIdReplyIdOutputMetadataResolver.class)
  public void patchFilesCommentsRepliesByFileIdCommentIdReplyId(
      // Configuration
      @Config RestConfiguration config,
      // Connection
      @Connection RestConnection connection,
      // General Parameters
      @DisplayName("File Id") @Summary("ID of the file.") String fileId,
      @DisplayName("Comment Id") @Summary("ID of the comment.") String commentId,
      @DisplayName("Reply Id") @Summary("ID of the reply.") String replyId,
      @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
      @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
      @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
      @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
      @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
      @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
      @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
      // Body
      @Content(
          primary = true) @DisplayName("Body") @Summary("A reply to a comment on a file.") @TypeResolver(
              PatchFilesCommentsRepliesByFileIdCommentIdReplyIdInputMetadataResolver.class) TypedValue<InputStream> replyContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      // Callback Parameters
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The placeholders are replaced from the inside out, file ID first and reply ID last. For
    // fileId "abc", commentId "c1" and replyId "r9" this gives
    // "/files/abc/comments/c1/replies/r9". Because the IDs are used as Matcher replacement
    // strings, '$' and '\' inside them carry regex meaning. A null ID raises NullPointerException,
    // since every placeholder is present.
    final String basePath = "/files/{fileId}/comments/{commentId}/replies/{replyId}";

    // Build request path with Path Parameters
    final String requestPath =
        REPLY_ID_PATTERN
            .matcher(COMMENT_ID_PATTERN.matcher(FILE_ID_PATTERN.matcher(basePath).replaceAll(fileId)).replaceAll(commentId))
            .replaceAll(replyId);

    // Combines the connection's base URI with the filled path under PATCH, along with the caller's
    // request parameters. content-type and accept are both fixed to JSON, in line with @MediaType.
    // The primitive prettyPrint is never absent and is sent as "true" or "false". The String
    // parameters may be null, and alt is null-checked so getValue runs only on a chosen value. The
    // reply stream is set as the body using the overrides' streaming type.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PATCH, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)

            // Headers
            .addHeader("content-type", "application/json")

            .addHeader("accept", "application/json")

            // Query Parameters
            .addQueryParam("prettyPrint", String.valueOf(prettyPrint))

            .addQueryParam("quotaUser", quotaUser)

            .addQueryParam("key", key)

            .addQueryParam("userIp", userIp)

            .addQueryParam("oauth_token", oauthToken)

            .addQueryParam("alt", (alt != null ? alt.getValue() : null))

            .addQueryParam("fields", fields)

            // Body
            .setBody(replyContent, overrides.getStreamingType());

    // The response timeout comes from the overrides in milliseconds; the streaming helper and
    // callback are forwarded so the response and its attributes are handed back through the
    // callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
