/*
 * Provides one non-blocking Mule operation, shown as "Remove User From Conversation", that POSTs
 * JSON content to the /conversations.kick path. The method assembles a RestRequestBuilder from the
 * connection's base URI, the path, the request parameters group, JSON headers and the primary
 * content stream. It then passes the builder, the configuration, the override timeout, the
 * streaming helper and the callback to the inherited doRequest. Since it returns void, the
 * response stream and its HttpResponseAttributes are delivered through the callback. Metadata
 * comes from the kick input and output resolvers, and sample output from
 * RemoveUserFromConversationSampleDataProvider.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateConversationskickInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateConversationskickOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;
import com.garletia.connectors.slack.internal.sampledata.RemoveUserFromConversationSampleDataProvider;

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
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class CreateConversationskickOperation extends SlackRestOperation {

  /**
   * Query parameter format fixed in a static final field and used by every request this class
   * builds. Any query parameters from the request parameters group follow the MULTIMAP layout.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**Remove User From Conversation Removes a user from a conversation */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Remove User From Conversation")
  @Summary("Removes a user from a conversation.")
  @MediaType("application/json")
  @OutputResolver(output = CreateConversationskickOutputMetadataResolver.class)
  @SampleData(RemoveUserFromConversationSampleDataProvider.class)
  public void createConversationskick(@Config RestConfiguration config, @Connection RestConnection connection,
                                     @Content(primary=true) @DisplayName("Content") @TypeResolver(CreateConversationskickInputMetadataResolver.class) TypedValue<InputStream> conversationskickContent,
                                     @ParameterGroup(name="Request Parameters") EntityRequestParameters parameters,
				                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback){

    // Endpoint path the builder pairs with the connection's base URI. It stays the same on every
    // call, and which user and conversation are affected is set only by the content.
    String requestPath = "/conversations.kick";

    // A fresh builder for each call carries POST, the user's request parameters, the shared query
    // format, JSON content-type and accept headers, and the body. Each setter returns the builder,
    // so the whole request is built in one chain. The body is conversationskickContent, streamed
    // with the type chosen under Connector Overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                                                         requestPath,
                                                         HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
	
    				.addHeader("accept", "application/json")
    				.setBody(conversationskickContent, overrides.getStreamingType());

    // The timeout comes per call, in milliseconds, from the overrides group. The response is
    // delivered through callback, not returned, and the streaming helper is handed over with it.
    // Failures surface as the error types of RequestErrorTypeProvider declared in @Throws.
    doRequest(config, connection, builder,overrides.getResponseTimeoutAsMillis(),streamingHelper,callback);

  }
}
