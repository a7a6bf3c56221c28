/*
 * Reads one Drive file by id with a single GET to /files/{id}. The id is substituted into the path
 * template, and a fixed JSON accept header plus one query parameter per optional input are added
 * to the builder. The inherited doRequest then sends the request and completes the callback with
 * the body stream and HTTP response attributes. The method itself returns nothing.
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
import com.garletia.connectors.googledrive.internal.metadata.GetFilesByFileIdOutputMetadataResolver;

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
 * Gets a file&#39;s metadata or content by ID.
 */
public class GetFilesByFileIdOperation extends BaseRestOperation {

  /**
   * Compiled once for all calls. The escaped opening brace keeps the placeholder from being parsed
   * as a regex quantifier.
   */
  private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");
  /**
   * A shared multimap format, so every request from this class encodes its query parameters the
   * same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get files by file id")
  @Summary("Gets a file's metadata or content by ID.")
  @MediaType("application/json")
  @OutputResolver(output = GetFilesByFileIdOutputMetadataResolver.class)
  public void getFilesByFileId(@Config RestConfiguration config,
                               @Connection RestConnection connection,
                               @DisplayName("File Id") @Summary("ID of the file.") String fileId,
                               @Optional @DisplayName("Supports All Drives") @Summary("Whether the requesting application supports both My Drives and shared drives.") boolean supportsAllDrives,
                               @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                               @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                               @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
                               @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                               @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
                               @Optional @DisplayName("Include Permissions For View") @Summary("Specifies which additional view's permissions to include in the response. Only 'published' is supported.") String includePermissionsForView,
                               @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
                               @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
                               @Optional @DisplayName("Supports Team Drives") @Summary("Deprecated use supportsAllDrives instead.") boolean supportsTeamDrives,
                               @Optional @DisplayName("Acknowledge Abuse") @Summary("Whether the user is acknowledging the risk of downloading known malware or other abusive files.") boolean acknowledgeAbuse,
                               @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                               StreamingHelper streamingHelper,
                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/files/{fileId}";
    // replaceAll treats fileId as a replacement string, so dollar signs or backslashes in it act
    // as group references or escapes. An ordinary id such as "1xYz" turns "/files/{fileId}" into
    // "/files/1xYz".
    requestPath = FILE_ID_PATTERN.matcher(requestPath).replaceAll(fileId);

    // The builder joins the relative path to the connection's base URI, and the request parameters
    // group is passed in alongside the GET method.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters);
    builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
    builder.addHeader("accept", "application/json");
    // Four inputs are primitive booleans: supportsAllDrives, prettyPrint, supportsTeamDrives and
    // acknowledgeAbuse. Each is therefore sent on every request and goes out as "false" when left
    // unset. For example, acknowledgeAbuse=false is present even if the caller never set it.
    builder.addQueryParam("supportsAllDrives", String.valueOf(supportsAllDrives));
    builder.addQueryParam("prettyPrint", String.valueOf(prettyPrint));
    builder.addQueryParam("quotaUser", quotaUser);
    builder.addQueryParam("key", key);
    builder.addQueryParam("userIp", userIp);
    builder.addQueryParam("oauth_token", oauthToken);
    // String inputs, includePermissionsForView among them, reach the builder as null when unset.
    builder.addQueryParam("includePermissionsForView", includePermissionsForView);
    // getValue gives the enum's wire text. When no choice is made the value stays null.
    builder.addQueryParam("alt", alt != null ? alt.getValue() : null);
    builder.addQueryParam("fields", fields);
    builder.addQueryParam("supportsTeamDrives", String.valueOf(supportsTeamDrives));
    builder.addQueryParam("acknowledgeAbuse", String.valueOf(acknowledgeAbuse));

    // Uses the per-call response timeout in milliseconds and forwards streamingHelper and callback
    // unchanged to the inherited sender.
    doRequest(config,
              connection,
              builder,
              overrides.getResponseTimeoutAsMillis(),
              streamingHelper,
              callback);
  }

}
