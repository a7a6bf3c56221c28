/*
 * Provides one non-blocking Mule operation, shown as "Create Channel", that POSTs JSON content to
 * the /conversations.create path on the connection's base URI. A RestRequestBuilder is assembled
 * from the connection, the request parameters group, the content stream and two JSON headers. It
 * is then passed with the configuration, the override timeout, the streaming helper and the
 * completion callback to the inherited doRequest. The void method returns nothing itself, so the
 * response stream and HttpResponseAttributes arrive only through the callback. Design-time
 * metadata comes from the create input and output resolvers, and sample output from
 * CreateChannelSampleDataProvider.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateConversationscreateInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateConversationscreateOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;
import com.garletia.connectors.slack.internal.sampledata.CreateChannelSampleDataProvider;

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
public class CreateConversationscreateOperation extends SlackRestOperation {

  /**
   * Static, final query parameter format, fixed for the class and used on every request it builds.
   * Any query parameters supplied in the request parameters group are laid out in the MULTIMAP
   * style.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**Create Channel Initiates a public or private channel-based conversation */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Channel")
  @Summary("Initiates a public or private channel-based conversation.")
  @MediaType("application/json")
  @OutputResolver(output = CreateConversationscreateOutputMetadataResolver.class)
  @SampleData(CreateChannelSampleDataProvider.class)
  public void createConversationscreate(@Config RestConfiguration config, @Connection RestConnection connection,
                                     @Content(primary=true) @DisplayName("Content") @TypeResolver(CreateConversationscreateInputMetadataResolver.class) TypedValue<InputStream> conversationscreateContent,
                                     @ParameterGroup(name="Request Parameters") EntityRequestParameters parameters,
				                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback){

    // Endpoint path that the builder pairs with the connection's base URI. It is a literal, so
    // every call of this operation reaches the same remote method whatever the content holds.
    String requestPath = "/conversations.create";

    // A fresh builder is made on each call, so nothing from one request carries into the next. The
    // chain sets POST, the query format, a JSON content-type and accept header, and the body. The
    // body is the primary content parameter conversationscreateContent, sent with the streaming
    // type chosen under Connector Overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                                                         requestPath,
                                                         HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
	
    				.addHeader("accept", "application/json")
    				.setBody(conversationscreateContent, overrides.getStreamingType());

    // The per-call timeout in milliseconds comes from the overrides group. Because the method is
    // void, the result is delivered through callback, and the streaming helper is passed along
    // with it. Failures surface as the error types declared by RequestErrorTypeProvider in
    // @Throws.
    doRequest(config, connection, builder,overrides.getResponseTimeoutAsMillis(),streamingHelper,callback);

  }
}
