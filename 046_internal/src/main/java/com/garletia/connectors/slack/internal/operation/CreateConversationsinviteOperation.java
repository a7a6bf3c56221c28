/*
 * Provides one non-blocking Mule operation, shown as "Invite Users to Channel", that POSTs its
 * JSON content to the /conversations.invite path. The method puts together a RestRequestBuilder
 * from the connection's base URI, the path, the request parameters group, two JSON headers and the
 * primary content stream. It passes that builder, the configuration, the override timeout, the
 * streaming helper and the callback to the inherited doRequest. With a void return, the response
 * stream and its HttpResponseAttributes reach the flow through the callback. Metadata is resolved
 * by the invite input and output resolvers, and sample data by
 * InviteUsersToChannelSampleDataProvider.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateConversationsinviteInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateConversationsinviteOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;
import com.garletia.connectors.slack.internal.sampledata.InviteUsersToChannelSampleDataProvider;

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
public class CreateConversationsinviteOperation extends SlackRestOperation {

  /**
   * One query parameter format for every request this class builds, held in a static final field.
   * It makes any query parameters from the request parameters group use the MULTIMAP layout.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**Invite Users to Channel Invites users to a channel */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Invite Users to Channel")
  @Summary("Invites users to a channel.")
  @MediaType("application/json")
  @OutputResolver(output = CreateConversationsinviteOutputMetadataResolver.class)
  @SampleData(InviteUsersToChannelSampleDataProvider.class)
  public void createConversationsinvite(@Config RestConfiguration config, @Connection RestConnection connection,
                                     @Content(primary=true) @DisplayName("Content") @TypeResolver(CreateConversationsinviteInputMetadataResolver.class) TypedValue<InputStream> conversationsinviteContent,
                                     @ParameterGroup(name="Request Parameters") EntityRequestParameters parameters,
				                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback){

    // Fixed endpoint path that the builder joins with the connection's base URI. The same path is
    // used for every call, and the request's content decides which users and channel are involved.
    String requestPath = "/conversations.invite";

    // Each invocation builds its own request: POST with the user's request parameters, the shared
    // query format, JSON content-type and accept headers, and the body. Each chained setter
    // returns the same builder. The body is conversationsinviteContent, the primary content
    // parameter, streamed with the type chosen in the overrides group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                                                         requestPath,
                                                         HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
	
    				.addHeader("accept", "application/json")
    				.setBody(conversationsinviteContent, overrides.getStreamingType());

    // The timeout is taken per call, in milliseconds, from the overrides group. The result is not
    // returned here but delivered through callback, so code after this line must not expect a
    // response. Errors are typed through RequestErrorTypeProvider as declared in @Throws.
    doRequest(config, connection, builder,overrides.getResponseTimeoutAsMillis(),streamingHelper,callback);

  }
}
