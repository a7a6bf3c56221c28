/*
 * Fetches one comment on one file with a GET to /files/{fileId}/comments/{commentId}. The two ids
 * are substituted into the path template one after the other. A fixed JSON accept header and one
 * query parameter per optional input are then added. The inherited doRequest sends the request and
 * completes the callback with the body stream and HTTP response attributes, since the method
 * returns nothing.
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
import com.garletia.connectors.googledrive.internal.metadata.GetFilesCommentsByFileIdCommentIdOutputMetadataResolver;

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
 * Gets a comment by ID.
 */
public class GetFilesCommentsByFileIdCommentIdOperation extends BaseRestOperation {

  /**
   * Each placeholder has its own precompiled pattern, shared across calls. The escaped opening
   * brace keeps it from being parsed as a quantifier.
   */
  private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");
  private static final Pattern COMMENT_ID_PATTERN = Pattern.compile("\\{commentId}");
  /**
   * One multimap query format for every request built here.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get files comments by file id comment id")
  @Summary("Gets a comment by ID.")
  @MediaType("application/json")
  @OutputResolver(output = GetFilesCommentsByFileIdCommentIdOutputMetadataResolver.class)
  public void getFilesCommentsByFileIdCommentId(@Config RestConfiguration config,
                                                @Connection RestConnection connection,
                                                @DisplayName("File Id") @Summary("ID of the file.") String fileId,
                                                @DisplayName("Comment Id") @Summary("ID of the comment.") String commentId,
                                                @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                                                @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                                                @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
                                                @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                                                @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
                                                @Optional @DisplayName("Include Deleted") @Summary("Whether to return deleted comments. Deleted comments will not include their original content.") boolean includeDeleted,
                                                @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
                                                @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
                                                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                StreamingHelper streamingHelper,
                                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/files/{fileId}/comments/{commentId}";
    // The file id is filled in first. commentId is then replaced across the whole resulting
    // string, so a fileId that itself contained the text {commentId} would be replaced as well.
    // Both replacements treat dollar signs and backslashes specially, so the ids are expected to
    // contain neither.
    requestPath = FILE_ID_PATTERN.matcher(requestPath).replaceAll(fileId);

    // Worked example: fileId "f1" and commentId "c9" turn the template into
    // "/files/f1/comments/c9".
    requestPath = COMMENT_ID_PATTERN.matcher(requestPath).replaceAll(commentId);

    // The builder joins the relative path to the connection's base URI, together with the request
    // parameters group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters);
    builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
    builder.addHeader("accept", "application/json");
    builder.addQueryParam("prettyPrint", String.valueOf(prettyPrint));
    builder.addQueryParam("quotaUser", quotaUser);
    builder.addQueryParam("key", key);
    builder.addQueryParam("userIp", userIp);
    builder.addQueryParam("oauth_token", oauthToken);
    // prettyPrint and includeDeleted are primitive booleans, so both are sent on every call, as
    // "false" by default. Unset string inputs arrive as null instead.
    builder.addQueryParam("includeDeleted", String.valueOf(includeDeleted));
    // getValue gives the enum's wire text. When no choice is made the value stays null.
    builder.addQueryParam("alt", alt != null ? alt.getValue() : null);
    builder.addQueryParam("fields", fields);

    // The timeout comes from the overrides in milliseconds. streamingHelper and callback are
    // passed through to the inherited sender unchanged.
    doRequest(config,
              connection,
              builder,
              overrides.getResponseTimeoutAsMillis(),
              streamingHelper,
              callback);
  }

}
