/*
 * Provides one non-blocking Mule operation, shown as "Conversations close", that sends its JSON
 * content as a POST to the /conversations.close path. The method builds a RestRequestBuilder from
 * the connection's base URI, the request parameters group and the caller's content stream. It then
 * hands that builder, the configuration, the override timeout, the streaming helper and the
 * completion callback to the inherited doRequest. Because the method returns void, the response
 * stream and its HttpResponseAttributes are delivered through that callback. Input and output
 * metadata come from the two close resolvers named on the content parameter and the method.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateConversationscloseInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateConversationscloseOutputMetadataResolver;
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
public class CreateConversationscloseOperation extends SlackRestOperation {

  /**
   * Query parameter style shared by every call of this class, being static and final. It is the
   * only format given to the builder below, so any query parameters coming from the request
   * parameters group are laid out the MULTIMAP way.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**Conversations close Closes a direct message or multi-person direct message. */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Conversations close")
  @Summary("Closes a direct message or multi-person direct message.")
  @MediaType("application/json")
  @OutputResolver(output = CreateConversationscloseOutputMetadataResolver.class)
  public void createConversationsclose(@Config RestConfiguration config, @Connection RestConnection connection,
                                     @Content(primary=true) @DisplayName("Content") @TypeResolver(CreateConversationscloseInputMetadataResolver.class) TypedValue<InputStream> channelsarchiveContent,
                                     @ParameterGroup(name="Request Parameters") EntityRequestParameters parameters,
				                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback){

    // Path handed to the builder together with the connection's base URI. Changing it changes
    // which remote method is called, while the headers, body handling and metadata resolvers stay
    // as they are.
    String requestPath = "/conversations.close";

    // Each call makes a new builder for POST with the user's request parameters, and each chained
    // call returns that builder, so the headers and body are set in one expression. The body is
    // the primary content stream channelsarchiveContent, passed with the streaming type chosen in
    // the overrides group. Both headers declare JSON, matching the operation's @MediaType.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                                                         requestPath,
                                                         HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
	
    				.addHeader("accept", "application/json")
    				.setBody(channelsarchiveContent, overrides.getStreamingType());

    // The response timeout is read per call from the overrides group in milliseconds. The result
    // goes to callback instead of being returned, so no code after this line can use the response.
    // Errors are typed by the RequestErrorTypeProvider named in @Throws.
    doRequest(config, connection, builder,overrides.getResponseTimeoutAsMillis(),streamingHelper,callback);

  }
}
