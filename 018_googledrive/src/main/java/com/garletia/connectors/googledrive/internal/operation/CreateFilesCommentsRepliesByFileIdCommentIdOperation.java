/*
 * Creates a reply under one comment of one file by POSTing the caller's JSON body to the REST
 * service. The single method fills the fileId and commentId placeholders of a path template, then
 * puts the JSON headers, the shared query parameters and the streamed body on a
 * RestRequestBuilder. It hands that builder to the inherited doRequest together with the
 * completion callback. The compiled patterns and the query format are static and never reassigned,
 * so all invocations share them and keep no other state.
 */
package com.garletia.connectors.googledrive.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.googledrive.api.metadata.AltEnum;
import com.garletia.connectors.googledrive.internal.metadata.*;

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
 * Operation that sends POST /files/{fileId}/comments/{commentId}/replies.
 */
public class CreateFilesCommentsRepliesByFileIdCommentIdOperation extends BaseRestOperation {
  /**
   * Matches the literal text {fileId} in the path template; only the opening brace needs a regex
   * escape, and the closing brace is read as a plain character.
   */
  private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");
  /**
   * Same form for the {commentId} placeholder; the two placeholders differ, so the order of the
   * two replacements below does not change the resulting path.
   */
  private static final Pattern COMMENT_ID_PATTERN = Pattern.compile("\\{commentId}");
  /**
   * One constant, so every request built by this operation uses the same query-parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Because the method returns void and takes a CompletionCallback, the Mule SDK runs it as a
   * non-blocking operation, and the JSON response stream and its HTTP attributes arrive through
   * the callback. The body and output shapes come from resolvers in the metadata package whose
   * names refer to the reply patch and get operations.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create files comments replies by file id comment id")
  @Summary("Creates a new reply to a comment.")
  @MediaType("application/json")
  @OutputResolver(output = GetFilesCommentsRepliesByFileIdCommentIdReplyIdOutputMetadataResolver.class)
  public void createFilesCommentsRepliesByFileIdCommentId(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("File id") @Summary("The ID of the file.") String fileId,
      @DisplayName("Comment id") @Summary("The ID of the comment.") String commentId,
      @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
      @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
      @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
      @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
      @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
      @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
      @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
      @Content(primary = true) @DisplayName("Body") @Summary("A reply to a comment on a file.") @TypeResolver(PatchFilesCommentsRepliesByFileIdCommentIdReplyIdInputMetadataResolver.class) TypedValue<InputStream> content,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Worked example: for fileId abc and commentId c1, the two replacements below turn this
    // template into /files/abc/comments/c1/replies.
    String requestPath = "/files/{fileId}/comments/{commentId}/replies";
    // Both ids are required parameters and must be non-null, because Matcher.replaceAll rejects a
    // null replacement once the placeholder is found.
    requestPath = FILE_ID_PATTERN.matcher(requestPath).replaceAll(fileId);
    requestPath = COMMENT_ID_PATTERN.matcher(requestPath).replaceAll(commentId);
    // prettyPrint is a primitive boolean, so it is always sent, as false when left unset. Unset
    // strings and an unset alt are passed to the builder as null, and the ternary keeps a null alt
    // from being dereferenced.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
        .addQueryParam("quotaUser", quotaUser)
        .addQueryParam("key", key)
        .addQueryParam("userIp", userIp)
        .addQueryParam("oauth_token", oauthToken)
        .addQueryParam("alt", alt != null ? alt.getValue() : null)
        .addQueryParam("fields", fields)
        .setBody(content, overrides.getStreamingType());
    // The response timeout comes from the per-call overrides rather than from config, and the
    // outcome of the request reaches the caller only through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
