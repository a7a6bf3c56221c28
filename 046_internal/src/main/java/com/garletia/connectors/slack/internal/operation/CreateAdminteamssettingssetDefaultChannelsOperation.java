/*
 * Posts form-encoded content to the admin.teams.settings.setDefaultChannels endpoint via the
 * SlackRestOperation base, and the runtime shows it as "Admin teams settings set Default
 * Channels". The method builds a RestRequestBuilder from the connection's base URI, the fixed
 * dotted path, the request parameters and the caller's primary content. It then passes that
 * builder, with the configuration and overrides, to the inherited doRequest. It returns nothing
 * itself: the CompletionCallback it receives is forwarded, so the response stream and
 * HttpResponseAttributes reach the flow through it. Only a static query format constant is shared
 * across calls.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateAdminteamssettingssetDefaultChannelsInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateAdminteamssettingssetDefaultChannelsOutputMetadataResolver;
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
 * Set the default channels of a workspace.
 */

public class CreateAdminteamssettingssetDefaultChannelsOperation extends SlackRestOperation {

  // QueryParamFormat
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Set the default channels of a workspace.
   * 
   * Slack API spec: application/x-www-form-urlencoded
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin teams settings set Default Channels")
  @Summary("Set the default channels of a workspace.")
  @MediaType(value = MediaType.APPLICATION_JSON)
  @OutputResolver(output = CreateAdminteamssettingssetDefaultChannelsOutputMetadataResolver.class)
  public void createAdminteamssettingssetDefaultChannels(
  	@Config RestConfiguration config, 
  	@Connection RestConnection connection,
  	
  	@Content(primary = true)
  	@DisplayName("Content")
  	@TypeResolver(CreateAdminteamssettingssetDefaultChannelsInputMetadataResolver.class)
  	TypedValue<InputStream> adminteamssettingssetDefaultChannelsContent,
  	
  	@ParameterGroup(name = "Request Parameters")
  	EntityRequestParameters parameters,
  	@ParameterGroup(name = "Connector Overrides")
  	ConfigurationOverrides overrides, 
  	
  	StreamingHelper streamingHelper,
  	CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The dotted path is relative, and the builder prepends connection.getBaseUri(), so the host
    // is never part of this class.
    final String requestPath = "/admin.teams.settings.setDefaultChannels";
    // The declared content-type is form-urlencoded while the accept header asks for JSON, matching
    // the APPLICATION_JSON output type. The content stream is attached exactly as given, with the
    // overrides' streaming type, and this method does no encoding. The caller must therefore pass
    // fields that are already form-encoded, for example a list of channel identifiers in that
    // format.
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
  			    .addHeader("content-type", "application/x-www-form-urlencoded")
  			.addHeader("accept", "application/json")
  	.setBody(adminteamssettingssetDefaultChannelsContent, overrides.getStreamingType());

    // This runs only after the full builder chain. The response timeout is taken from the
    // overrides in milliseconds, and the callback is passed through, so the outcome reaches the
    // flow through it because the method is void.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
