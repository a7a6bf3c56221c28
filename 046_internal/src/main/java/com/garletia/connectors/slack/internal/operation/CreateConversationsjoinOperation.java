/*
 * Provides one non-blocking Mule operation, shown as "Conversations join", that POSTs JSON content
 * to the /conversations.join path under the connection's base URI. It builds a RestRequestBuilder
 * from the connection, the request parameters group, two JSON headers and the primary content
 * stream. The builder then goes with the configuration, the override timeout, the streaming helper
 * and the completion callback to the inherited doRequest. The method is void, so the response
 * stream and HttpResponseAttributes are delivered through the callback. Input and output metadata
 * come from the two join resolvers named on the content parameter and the method.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateConversationsjoinInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateConversationsjoinOutputMetadataResolver;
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
public class CreateConversationsjoinOperation extends SlackRestOperation {

  /**
   * Static final query format shared by every call in this class. Any query parameters from the
   * request parameters group are laid out the MULTIMAP way.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**Conversations join Joins a user to an existing conversation. */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Conversations join")
  @Summary("Joins a user to an existing conversation.")
  @MediaType("application/json")
  @OutputResolver(output = CreateConversationsjoinOutputMetadataResolver.class)
  public void createConversationsjoin(@Config RestConfiguration config, @Connection RestConnection connection,
                                     @Content(primary=true) @DisplayName("Content") @TypeResolver(CreateConversationsjoinInputMetadataResolver.class) TypedValue<InputStream> channelsarchiveContent,
                                     @ParameterGroup(name="Request Parameters") EntityRequestParameters parameters,
				                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback){

    // Literal path the builder combines with the connection's base URI. It is the only thing in
    // this method that separates this request from its sibling operations.
    String requestPath = "/conversations.join";

    // A new builder per call sets POST, the user's request parameters, the query format, JSON
    // content-type and accept headers, and the body, with every setter returning the same builder.
    // The body is the primary content stream channelsarchiveContent, sent with the streaming type
    // picked in the overrides group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                                                         requestPath,
                                                         HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
	
    				.addHeader("accept", "application/json")
    				.setBody(channelsarchiveContent, overrides.getStreamingType());

    // The response timeout is read per call in milliseconds from the overrides group. The outcome
    // reaches the flow through callback rather than a return value. Errors take the types from the
    // RequestErrorTypeProvider named in @Throws.
    doRequest(config, connection, builder,overrides.getResponseTimeoutAsMillis(),streamingHelper,callback);

  }
}
