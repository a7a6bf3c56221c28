/*
 * Sends a PATCH request that updates one comment on a file and reports the result through a
 * callback rather than a return value. The method fills the file and comment IDs into a fixed path
 * template, builds the request with JSON headers, optional query parameters and the streamed body,
 * and then hands it to the inherited doRequest. The precompiled patterns and the query format are
 * static constants shared by every call, and the method keeps no other state.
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
import com.garletia.connectors.googledrive.internal.metadata.PatchFilesCommentsByFileIdCommentIdInputMetadataResolver;
import com.garletia.connectors.googledrive.internal.metadata.PatchFilesCommentsByFileIdCommentIdOutputMetadataResolver;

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
 * Updates a comment with patch semantics.
 */
public class PatchFilesCommentsByFileIdCommentIdOperation extends BaseRestOperation {

  /**
   * Matches the literal placeholder text; the opening brace is escaped because an unescaped one
   * would start a regex repetition quantifier. Pattern instances are immutable, so concurrent
   * calls can share this one.
   */
  private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");
  /**
   * Runs on the output of FILE_ID_PATTERN, so it sees the path with the file ID already inserted.
   */
  private static final Pattern COMMENT_ID_PATTERN = Pattern.compile("\\{commentId}");
  /**
   * Given to the builder through setQueryParamFormat before any query parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Patch files comments by file id comment id")
  @Summary("Updates a comment with patch semantics.")
  @MediaType("application/json")
  @OutputResolver(output = PatchFilesCommentsByFileIdCommentIdOutputMetadataResolver.class)
  public void patchFilesCommentsByFileIdCommentId(
      // Configuration
      @Config RestConfiguration config,
      // Connection
      @Connection RestConnection connection,
      // General Parameters
      @DisplayName("File Id") @Summary("ID of the file.") String fileId,
      @DisplayName("Comment Id") @Summary("ID of the comment.") String commentId,
      @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
      @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
      @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
      @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
      @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
      @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
      @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
      // Body
      @Content(
          primary = true) @DisplayName("Body") @Summary("A comment on a file.") @TypeResolver(
              PatchFilesCommentsByFileIdCommentIdInputMetadataResolver.class) TypedValue<InputStream> commentContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      // Callback Parameters
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Each placeholder appears once and is replaced in turn, file ID first. For fileId "abc" and
    // commentId "c1" the path becomes "/files/abc/comments/c1". The IDs go in as Matcher
    // replacement strings, so a '$' or '\' in them is read as a group reference or an escape. A
    // null ID throws NullPointerException, because the placeholder always matches.
    final String basePath = "/files/{fileId}/comments/{commentId}";

    // Build request path with Path Parameters
    final String requestPath = COMMENT_ID_PATTERN.matcher(FILE_ID_PATTERN.matcher(basePath).replaceAll(fileId))
        .replaceAll(commentId);

    // Starts from the connection's base URI plus the filled path, with PATCH and the caller's
    // extra request parameters. prettyPrint is always sent as "true" or "false". The String
    // parameters and alt may be null, and alt is checked first so that getValue is never called on
    // a missing enum. The body keeps its stream and uses the streaming type from the overrides.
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
            .setBody(commentContent, overrides.getStreamingType());

    // Uses the response timeout in milliseconds from the overrides; the streaming helper and
    // callback are passed on so the response stream and its HttpResponseAttributes reach the flow.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
