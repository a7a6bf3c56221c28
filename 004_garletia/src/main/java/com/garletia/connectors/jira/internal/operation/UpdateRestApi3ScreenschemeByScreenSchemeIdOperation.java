/*
 * Updates a Jira screen scheme by sending a PUT with a JSON body to a path that embeds the scheme
 * ID. The operation fills the path template by regex substitution and builds the request with
 * RestRequestBuilder from the connection's base URI and the caller's request parameters. It then
 * passes the builder to the inherited doRequest with the timeout and streaming settings from the
 * overrides, and the result comes back only through the callback.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3ScreenschemeByScreenSchemeIdInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * Keeps no per-call state on the instance; only the immutable static pattern and format below are
 * shared across calls.
 */
public class UpdateRestApi3ScreenschemeByScreenSchemeIdOperation extends BaseRestOperation {

  /**
   * Matches the literal {screenSchemeId} token, with the opening brace escaped for the regex
   * engine; it is compiled once rather than on every call.
   */
  private static final Pattern SCREEN_SCHEME_ID_PATTERN = Pattern.compile("\\{screenSchemeId}");

  /**
   * Query parameter layout the builder uses for this operation's request parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Updates a screen scheme. Only screen schemes used in classic
   * projects can be updated.
   *
   * @param config                        The configuration of the connector.
   * @param connection                    The connection to the Jira Rest systems.
   * @param screenSchemeId                The ID of the screen scheme.
   * @param updateScreenSchemeDetailsContent Details of a screen scheme.
   * @param parameters                    Request parameters
   * @param overrides                     Connector configuration overrides
   * @param streamingHelper               Mule streaming helper
   * @param callback                      Completion callback
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Screen Scheme")
  @Summary("Updates a screen scheme. Only screen schemes used in classic projects can be updated.")
  @MediaType(value = "application/json")
  public void updateRestApi3ScreenschemeByScreenSchemeId(@Config RestConfiguration config,
                                                         @Connection RestConnection connection,
                                                         @DisplayName("Screen Scheme Id") @Summary("The ID of the screen scheme.") String screenSchemeId,
                                                         @Content(primary = true)
                                                         @DisplayName("Body") @Summary("Details of a screen scheme.")
                                                         @TypeResolver(UpdateRestApi3ScreenschemeByScreenSchemeIdInputMetadataResolver.class) TypedValue<InputStream> updateScreenSchemeDetailsContent,
                                                         @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                         StreamingHelper streamingHelper,
                                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/screenscheme/{screenSchemeId}";
    // The ID is a String and goes into replaceAll as given, with no encoding, so "1" yields
    // /rest/api/3/screenscheme/1. A null ID throws NullPointerException here. Matcher.replaceAll
    // reads any '$' or '\' in the value as group-reference or escape syntax, so the ID must not
    // contain them.
    requestPath = SCREEN_SCHEME_ID_PATTERN.matcher(requestPath).replaceAll(screenSchemeId);

    // Sends a PUT with JSON content-type and accept headers, and attaches the body stream using
    // the streaming type chosen in the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(updateScreenSchemeDetailsContent, overrides.getStreamingType());

    // The timeout comes from the overrides in milliseconds. Because the method itself returns
    // nothing, the response reaches the flow only through the callback passed here.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
