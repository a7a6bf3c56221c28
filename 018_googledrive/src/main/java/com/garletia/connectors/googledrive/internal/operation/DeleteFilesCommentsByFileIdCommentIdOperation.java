/*
 * Exposes one Mule operation that sends an HTTP DELETE for one comment on one file. The path
 * template holds two placeholders, which two compiled patterns fill one after the other. The
 * method then adds the common query parameters and hands the builder to the inherited
 * doVoidRequest. Its String result and response attributes reach the caller through the callback.
 * The static patterns and the query format are the only state shared between calls.
 */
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

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * Stateless subclass; the path and query values are rebuilt from the arguments on every call.
 */
public class DeleteFilesCommentsByFileIdCommentIdOperation extends BaseRestOperation {

  /**
   * Escaped brace, as "{" is regex quantifier syntax; this pattern matches only the literal
   * "{fileId}".
   */
  private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");
  /**
   * Matches only the literal "{commentId}", so it never touches the file-id slot of the template.
   */
  private static final Pattern COMMENT_ID_PATTERN = Pattern.compile("\\{commentId}");
  /**
   * Query-parameter layout applied to the builder below, the same one the other operations here
   * use.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Delete files comments by file id comment id")
  @Summary("Deletes a comment.")
  @MediaType("text/plain")
  public void deleteFilesCommentsByFileIdCommentId(@Config RestConfiguration config,
      @Connection RestConnection connection, @DisplayName("File Id") @Summary("ID of the file.") String fileId,
      @DisplayName("Comment Id") @Summary("ID of the comment.") String commentId,
      @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
      @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
      @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
      @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
      @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
      @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
      @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {

    String requestPath = "/files/{fileId}/comments/{commentId}";
    // The file id goes in first; the comment pattern then runs over the resulting string, so it
    // scans the already inserted file id as well.
    requestPath = FILE_ID_PATTERN.matcher(requestPath).replaceAll(fileId);
    // Worked example: fileId "f1" and commentId "c9" turn "/files/{fileId}/comments/{commentId}"
    // into "/files/f1/comments/{commentId}" and then into "/files/f1/comments/c9".
    requestPath = COMMENT_ID_PATTERN.matcher(requestPath).replaceAll(commentId);
    // Only the common query parameters are added, with no drive-support flags, headers or body.
    // prettyPrint is always "true" or "false", and the rest may be null.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addQueryParam("prettyPrint", String.valueOf(prettyPrint))
        .addQueryParam("quotaUser", quotaUser).addQueryParam("key", key).addQueryParam("userIp", userIp)
        .addQueryParam("oauth_token", oauthToken).addQueryParam("alt", alt != null ? alt.getValue() : null)
        .addQueryParam("fields", fields);
    // Like the other deletes, no configuration is passed, and the response timeout comes from the
    // overrides in milliseconds.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
