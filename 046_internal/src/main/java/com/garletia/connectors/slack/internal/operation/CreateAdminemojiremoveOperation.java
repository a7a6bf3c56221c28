/*
 * Sends one POST to the admin.emoji.remove endpoint through the shared SlackRestOperation base,
 * and the Mule runtime exposes it as the "Admin emoji remove" operation. The single method builds
 * a RestRequestBuilder from four inputs: the connection's base URI, a fixed path, the caller's
 * request parameters and the primary content stream. It then hands that builder to the inherited
 * doRequest, together with the configuration and the per-call overrides. The method is void and
 * passes its CompletionCallback along, so the response stream and HttpResponseAttributes reach the
 * flow through the callback. The only state is a static query parameter format constant, read by
 * every call.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateAdminemojiremoveInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateAdminemojiremoveOutputMetadataResolver;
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
 * Remove an emoji across an Enterprise Grid organization.
 */

public class CreateAdminemojiremoveOperation extends SlackRestOperation {

  // QueryParamFormat
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Remove an emoji across an Enterprise Grid organization.
   * 
   * Slack API spec: application/x-www-form-urlencoded
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin emoji remove")
  @Summary("Remove an emoji across an Enterprise Grid organization.")
  @MediaType(value = MediaType.APPLICATION_JSON)
  @OutputResolver(output = CreateAdminemojiremoveOutputMetadataResolver.class)
  public void createAdminemojiremove(
  	@Config RestConfiguration config, 
  	@Connection RestConnection connection,
  	
  	@Content(primary = true)
  	@DisplayName("Content")
  	@TypeResolver(CreateAdminemojiremoveInputMetadataResolver.class)
  	TypedValue<InputStream> adminemojiremoveContent,
  	
  	@ParameterGroup(name = "Request Parameters")
  	EntityRequestParameters parameters,
  	@ParameterGroup(name = "Connector Overrides")
  	ConfigurationOverrides overrides, 
  	
  	StreamingHelper streamingHelper,
  	CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path is relative, and the builder combines it with connection.getBaseUri(), so the host
    // comes from the connection and only the Slack method name lives here.
    final String requestPath = "/admin.emoji.remove";
    // The chain must be complete before doRequest runs. It fixes POST, the MULTIMAP query format,
    // a form-urlencoded content-type and a JSON accept header, then attaches the caller's stream
    // unchanged as the body, using the streaming type from overrides. Nothing here encodes the
    // content, so it must already be form-urlencoded to match the declared header.
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
  			    .addHeader("content-type", "application/x-www-form-urlencoded")
  			.addHeader("accept", "application/json")
  	.setBody(adminemojiremoveContent, overrides.getStreamingType());

    // The response timeout is read from the per-call overrides in milliseconds. streamingHelper
    // and callback are passed straight through, so the outcome reaches the flow through the
    // callback rather than a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
