/*
 * Creates a shared drive by sending a POST to /drives with the drive's JSON representation
 * streamed as the body. The caller's required requestId travels as a query parameter alongside the
 * standard ones. The method gathers headers, query parameters and body on a RestRequestBuilder and
 * passes it to the inherited doRequest, whose JSON result arrives through the CompletionCallback.
 * The class itself keeps only a static query-format constant.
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
import com.garletia.connectors.googledrive.internal.metadata.CreateDrivesInputMetadataResolver;
import com.garletia.connectors.googledrive.internal.metadata.CreateDrivesOutputMetadataResolver;

import java.io.InputStream;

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

public class CreateDrivesOperation extends BaseRestOperation {

  /**
   * Shared by all calls and applied through setQueryParamFormat, so every query parameter of this
   * request uses the MULTIMAP format.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  public CreateDrivesOperation() {
  }

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create drives")
  @Summary("Creates a new shared drive.")
  @MediaType("application/json")
  @OutputResolver(output = CreateDrivesOutputMetadataResolver.class)
  public void createDrives(@Config RestConfiguration config, @Connection RestConnection connection
      , @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint
      , @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser
      , @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key
      , @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp
      , @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken
      , @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt
      , @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields
      , @DisplayName("Request Id") @Summary("An ID, such as a random UUID, that uniquely identifies this user's request for idempotent creation of a shared drive.") String requestId
      , @Content(primary = true) @DisplayName("Body") @Summary("Representation of a shared drive.") @TypeResolver(CreateDrivesInputMetadataResolver.class) TypedValue<InputStream> driveContent
      , @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters
      , @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides
      , StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path is fixed with no placeholders, so no substitution step is needed before building.
    String requestPath = "/drives";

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
        .addQueryParam("requestId", requestId)
        .setBody(driveContent, overrides.getStreamingType());

    // doRequest gets the per-call response timeout from the overrides. Because the method is void,
    // both the response and any RequestErrorTypeProvider error reach the flow through the
    // callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
