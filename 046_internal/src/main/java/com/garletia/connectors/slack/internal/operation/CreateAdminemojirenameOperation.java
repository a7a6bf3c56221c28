/*
 * Issues a POST to the admin.emoji.rename endpoint by way of the SlackRestOperation base class,
 * published to the runtime as "Admin emoji rename". The caller's content stream, request
 * parameters and connector overrides are combined into one RestRequestBuilder, which carries the
 * fixed path and headers. That builder then goes to the inherited doRequest with the configuration
 * and connection. The result is not returned: the void method forwards its CompletionCallback,
 * which receives the response stream and HttpResponseAttributes. A static MULTIMAP query format
 * constant is the only shared state.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateAdminemojirenameInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateAdminemojirenameOutputMetadataResolver;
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
 * Rename an emoji.
 */

public class CreateAdminemojirenameOperation extends SlackRestOperation {

  // QueryParamFormat
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Rename an emoji.
   * 
   * Slack API spec: application/x-www-form-urlencoded
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin emoji rename")
  @Summary("Rename an emoji.")
  @MediaType(value = MediaType.APPLICATION_JSON)
  @OutputResolver(output = CreateAdminemojirenameOutputMetadataResolver.class)
  public void createAdminemojirename(
  	@Config RestConfiguration config, 
  	@Connection RestConnection connection,
  	
  	@Content(primary = true)
  	@DisplayName("Content")
  	@TypeResolver(CreateAdminemojirenameInputMetadataResolver.class)
  	TypedValue<InputStream> adminemojirenameContent,
  	
  	@ParameterGroup(name = "Request Parameters")
  	EntityRequestParameters parameters,
  	@ParameterGroup(name = "Connector Overrides")
  	ConfigurationOverrides overrides, 
  	
  	StreamingHelper streamingHelper,
  	CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path holds only the Slack method name, and the base URI is supplied by the connection
    // when the builder is constructed.
    final String requestPath = "/admin.emoji.rename";
    // The headers declare the body as application/x-www-form-urlencoded and ask for JSON back,
    // which matches the operation's APPLICATION_JSON output type. The content stream is attached
    // as given, with the streaming type from the overrides, and nothing in this method converts
    // it. A caller therefore has to supply already form-encoded fields for the header to hold.
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
  			    .addHeader("content-type", "application/x-www-form-urlencoded")
  			.addHeader("accept", "application/json")
  	.setBody(adminemojirenameContent, overrides.getStreamingType());

    // This step runs only after the builder chain above is fully built. The override timeout is
    // passed in milliseconds, and the callback is forwarded, so completion is signalled through it
    // instead of by returning.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
