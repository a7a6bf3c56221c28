/*
 * Exposes one Mule operation that sends a POST with a JSON body to the "/teamdrives" path under
 * the connection's base URI. The single method takes the flow's parameters and builds a
 * RestRequestBuilder with fixed JSON headers, the query parameters and the streamed body. It then
 * hands that builder, with the configuration, timeout and callback, to the inherited doRequest,
 * and the result comes back through the callback rather than as a return value. The only shared
 * state is the static query-parameter format constant, and nothing is kept between calls.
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
import com.garletia.connectors.googledrive.internal.metadata.CreateTeamdrivesInputMetadataResolver;
import com.garletia.connectors.googledrive.internal.metadata.CreateTeamdrivesOutputMetadataResolver;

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

/**
 * Stateless subclass: every value a request needs arrives as a method argument, and the actual
 * sending is left to the BaseRestOperation helpers.
 */
public class CreateTeamdrivesOperation extends BaseRestOperation {

  /**
   * Query-parameter layout set on every builder this class creates, fixed once for the class
   * rather than chosen per call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Create teamdrives")
  @Summary("Deprecated use drives.create instead.")
  @MediaType("application/json")
  @OutputResolver(output = CreateTeamdrivesOutputMetadataResolver.class)
  public void createTeamdrives(@Config RestConfiguration config, @Connection RestConnection connection,
      @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
      @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
      @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
      @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
      @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
      @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
      @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
      @DisplayName("Request Id") @Summary("An ID, such as a random UUID, that uniquely identifies this user's request for idempotent creation of a Team Drive.") String requestId,
      @Content(primary = true) @DisplayName("Body") @Summary("Deprecated. Use the drive collection instead.") @TypeResolver(CreateTeamdrivesInputMetadataResolver.class) TypedValue<InputStream> teamDriveContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Fixed path with no placeholders, so unlike the delete operations no pattern substitution is
    // needed before building.
    String requestPath = "/teamdrives";
    // The headers declare JSON in both directions, matching the @MediaType output. prettyPrint
    // passes through String.valueOf and so is always the text "true" or "false". The optional
    // strings and the alt enum's value may be null, and what happens to a null value is left to
    // the builder. The body keeps its declared type and is streamed with the streaming type from
    // the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/json")
        .addHeader("accept", "application/json").addQueryParam("prettyPrint", String.valueOf(prettyPrint))
        .addQueryParam("quotaUser", quotaUser).addQueryParam("key", key).addQueryParam("userIp", userIp)
        .addQueryParam("oauth_token", oauthToken).addQueryParam("alt", alt != null ? alt.getValue() : null)
        .addQueryParam("fields", fields).addQueryParam("requestId", requestId)
        .setBody(teamDriveContent, overrides.getStreamingType());
    // Unlike the delete operations, this passes the configuration and calls doRequest, whose
    // callback carries an InputStream result; the response timeout comes from the overrides in
    // milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
