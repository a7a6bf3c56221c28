/*
 * Sends a PATCH request that updates one revision of one file, with the JSON body streamed from
 * the caller. The operation method fills both IDs into a fixed path template using precompiled
 * patterns. It then chains the headers, query parameters and body onto a RestRequestBuilder rooted
 * at the connection's base URI. The inherited doRequest sends it, using the timeout and streaming
 * mode from the overrides group. The method returns nothing, so the result reaches the caller
 * through the completion callback.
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
import com.garletia.connectors.googledrive.internal.metadata.PatchFilesRevisionsByFileIdRevisionIdInputMetadataResolver;
import com.garletia.connectors.googledrive.internal.metadata.PatchFilesRevisionsByFileIdRevisionIdOutputMetadataResolver;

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
 * Updates a revision with patch semantics.
 */
public class PatchFilesRevisionsByFileIdRevisionIdOperation extends BaseRestOperation {

  /**
   * The braces are escaped because an unescaped '{' is a quantifier in regex syntax. Compiling the
   * pattern once as a static constant lets every call reuse it.
   */
  private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId\\}");

  /**
   * This matches only the literal {revisionId} placeholder.
   */
  private static final Pattern REVISION_ID_PATTERN = Pattern.compile("\\{revisionId\\}");

  /**
   * Every request this operation builds shares this format, and it is set on the builder before
   * any query parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * All per-call state lives in the local builder, so the static constants are the only values
   * that calls share. The annotations describe the operation to the runtime: the output type comes
   * from the named resolver, and the errors it can raise are declared by RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Patch files revisions by file id revision id")
  @Summary("Updates a revision with patch semantics.")
  @MediaType(value = "application/json")
  @OutputResolver(output = PatchFilesRevisionsByFileIdRevisionIdOutputMetadataResolver.class)
  public void patchFilesRevisionsByFileIdRevisionId(@Config RestConfiguration config,
                                                    @Connection RestConnection connection,
                                                    @DisplayName("File Id") @Summary("ID of the file.") String fileId,
                                                    @DisplayName("Revision Id") @Summary("ID of the revision.") String revisionId,
                                                    @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                                                    @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                                                    @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
                                                    @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                                                    @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
                                                    @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
                                                    @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
                                                    @Content(
                                                        primary = true) @DisplayName("Body") @Summary("The metadata for a revision to a file.") @TypeResolver(PatchFilesRevisionsByFileIdRevisionIdInputMetadataResolver.class) TypedValue<InputStream> revisionContent,
                                                    @ParameterGroup(
                                                        name = "Request Parameters") EntityRequestParameters parameters,
                                                    @ParameterGroup(
                                                        name = "Connector Overrides") ConfigurationOverrides overrides,
                                                    StreamingHelper streamingHelper,
                                                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // For fileId "abc" and revisionId "7", the two replacements below turn this template into
    // "/files/abc/revisions/7".
    String requestPath = "/files/{fileId}/revisions/{revisionId}";

    // fileId is substituted first, so the next step runs on a path that already holds it.
    requestPath = FILE_ID_PATTERN.matcher(requestPath).replaceAll(fileId);

    // Because this runs on the partly filled path, it also replaces any {revisionId} text that
    // arrived inside fileId.
    requestPath = REVISION_ID_PATTERN.matcher(requestPath).replaceAll(revisionId);

    // The builder joins the relative path to the connection's base URI. prettyPrint is a primitive
    // boolean, so String.valueOf always yields "true" or "false", while the String parameters may
    // be null. alt is checked for null before getValue is called on it. The content-type and
    // accept headers both name JSON, matching the declared media type.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PATCH, parameters)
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

            .setBody(revisionContent, overrides.getStreamingType());

    // doRequest is handed the callback, so the outcome is reported there rather than returned.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
