/*
 * Creates a Gmail message filter by POSTing a JSON body to users/{userId}/settings/filters. The
 * operation method fills the user id into the fixed path. It then builds a request on the
 * connection's base URI carrying the caller's body stream, JSON content-type and accept headers,
 * the caller's entity request parameters and the shared MULTIMAP query format, and sends it
 * through the inherited doRequest. The result stream and HTTP attributes come back via the
 * callback, and the two metadata resolvers declare the input and output shapes.
 */
package com.garletia.connectors.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.internal.metadata.GmailuserssettingsfilterscreateInputMetadataResolver;
import com.garletia.connectors.internal.metadata.GmailuserssettingsfilterscreateOutputMetadataResolver;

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
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Performs gmailUsersSettingsFiltersCreate method operation
 */
public class GmailuserssettingsfilterscreateOperation extends BaseRestOperation {

  /**
   * Matches the literal {userId} placeholder; the brace is escaped so the regex does not parse it
   * as a quantifier.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Unlike the read operations, this takes a primary content parameter typed by the input
   * resolver, and it uses EntityRequestParameters in place of the non-entity group because the
   * request carries a body.
   */
  @MediaType("application/json")
  @OutputResolver(output = GmailuserssettingsfilterscreateOutputMetadataResolver.class)
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Message Filter")
  @Summary("Creates a filter. Note: you can only create a maximum of 1,000 filters.")
  public void gmailuserssettingsfilterscreate(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam, @Content(primary = true) @DisplayName("Body") @Summary("Resource definition for Gmail filters. Filters apply to specific messages instead of an entire email thread.")  @TypeResolver(GmailuserssettingsfilterscreateInputMetadataResolver.class) TypedValue<InputStream> gmailuserssettingsfilterscreateBody,  @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback)
  {

    final String requestPath = "/gmail/v1/users/{userId}/settings/filters";

    String tempUri = requestPath;
    // For userId "me" the path becomes /gmail/v1/users/me/settings/filters, the same path the list
    // operation GETs; only the POST method makes this a create. The value is not URL encoded.
    tempUri = USER_ID_URI_PARAM_PATTERN.matcher(tempUri).replaceAll(userIdUriParam);

    // The content-type header is written explicitly as application/json. The body is attached
    // last, with the streaming type chosen in the Connector Overrides group.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), tempUri, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(gmailuserssettingsfilterscreateBody, overrides.getStreamingType());

    // The timeout in milliseconds comes from the overrides, and doRequest delivers the response
    // for the created filter through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
