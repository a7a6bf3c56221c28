/*
 * Provides one non-blocking Mule operation, shown as "Conversations leave", that POSTs JSON
 * content to the /conversations.leave path of the connection's base URI. A RestRequestBuilder is
 * made from the connection, the request parameters group, two JSON headers and the primary content
 * stream. It is passed with the configuration, the override timeout, the streaming helper and the
 * completion callback to the inherited doRequest. Because the method is void, its response stream
 * and HttpResponseAttributes come back only through the callback. Input and output metadata come
 * from the two leave resolvers named on the content parameter and the method.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateConversationsleaveInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateConversationsleaveOutputMetadataResolver;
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
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class CreateConversationsleaveOperation extends SlackRestOperation {

  /**
   * Static final query format shared by all calls in this class. Any query parameters from the
   * request parameters group are laid out in the MULTIMAP style.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**Conversations leave Leaves a conversation. */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Conversations leave")
  @Summary("Leaves a conversation.")
  @MediaType("application/json")
  @OutputResolver(output = CreateConversationsleaveOutputMetadataResolver.class)
  public void createConversationsleave(@Config RestConfiguration config, @Connection RestConnection connection,
                                     @Content(primary=true) @DisplayName("Content") @TypeResolver(CreateConversationsleaveInputMetadataResolver.class) TypedValue<InputStream> channelsarchiveContent,
                                     @ParameterGroup(name="Request Parameters") EntityRequestParameters parameters,
				                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback){

    // Literal path the builder joins with the connection's base URI. Changing it retargets the
    // request, while headers, body handling and metadata stay unchanged.
    String requestPath = "/conversations.leave";

    // Each call gets its own builder: POST, the user's request parameters, the query format, JSON
    // content-type and accept headers, then the body, with each setter returning the same builder.
    // The body is the primary content stream channelsarchiveContent, sent with the streaming type
    // from the overrides group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                                                         requestPath,
                                                         HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
	
    				.addHeader("accept", "application/json")
    				.setBody(channelsarchiveContent, overrides.getStreamingType());

    // The per-call timeout in milliseconds is read from the overrides group. The outcome is handed
    // to callback instead of being returned. Errors use the types from RequestErrorTypeProvider
    // named in @Throws.
    doRequest(config, connection, builder,overrides.getResponseTimeoutAsMillis(),streamingHelper,callback);

  }
}
