/*
 * Creates a request to admin.teams.create as a JSON POST via the SlackRestOperation base, exposed
 * as the "Admin teams create" operation. Its one method assembles a RestRequestBuilder from the
 * connection's base URI, a fixed path, the request parameter group and the primary content stream.
 * It then delegates to the inherited doRequest with the configuration and overrides. Because the
 * method is void, its CompletionCallback is passed along to deliver the response stream and
 * HttpResponseAttributes. A static MULTIMAP query format constant is the only shared state.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateAdminteamscreateInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateAdminteamscreateOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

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
 * Create an Enterprise team.
 */

public class CreateAdminteamscreateOperation extends SlackRestOperation {

  // QueryParamFormat
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Create an Enterprise team.
   * 
   * Slack API spec: application/json
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin teams create")
  @Summary("Create an Enterprise team.")
  @MediaType(value = MediaType.APPLICATION_JSON)
  @OutputResolver(output = CreateAdminteamscreateOutputMetadataResolver.class)
  public void createAdminteamscreate(
  	@Config RestConfiguration config, 
  	@Connection RestConnection connection,
  	
  	@Content(primary = true)
  	@DisplayName("Content")
  	@TypeResolver(CreateAdminteamscreateInputMetadataResolver.class)
  	TypedValue<InputStream> adminteamscreateContent,
  	
  	@ParameterGroup(name = "Request Parameters")
  	EntityRequestParameters parameters,
  	@ParameterGroup(name = "Connector Overrides")
  	ConfigurationOverrides overrides, 
  	
  	StreamingHelper streamingHelper,
  	CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The relative path is joined to connection.getBaseUri() by the builder, so only the endpoint
    // name is hard-coded.
    final String requestPath = "/admin.teams.create";
    // The builder sends POST with a JSON content-type and a JSON accept header. The caller's
    // stream becomes the body untouched, with the streaming type taken from overrides, so it must
    // already be JSON, since nothing here builds or checks the payload.
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
  			    .addHeader("content-type", "application/json")
  			.addHeader("accept", "application/json")
  	.setBody(adminteamscreateContent, overrides.getStreamingType());

    // The timeout is supplied from the per-call overrides, in milliseconds. streamingHelper and
    // callback are forwarded, so completion is reported through the callback and not by a return
    // value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
