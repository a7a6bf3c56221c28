/*
 * Reads the conversation preferences of one public or private channel with a single GET request.
 * The only query parameter is channel_id. The built request goes through the inherited doRequest
 * together with the configuration, connection, response timeout, streaming helper and completion
 * callback, which delivers the result.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAdminconversationsgetConversationPrefsOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Extends SlackRestOperation, which supplies the doRequest used below.
 */
public class GetAdminconversationsgetConversationPrefsOperation extends SlackRestOperation {


  /**
   * Applies to the one query parameter, channel_id.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Admin conversations get Conversation Prefs")
  @Summary("Get conversation preferences for a public or private channel.")
  @MediaType("application/json")
  @OutputResolver(output = GetAdminconversationsgetConversationPrefsOutputMetadataResolver.class)
  public void getAdminconversationsgetConversationPrefs(@Config RestConfiguration config,

                                                        @Connection RestConnection connection,

                                                        @DisplayName("Channel id") @Summary("The channel to get preferences for.") String channelId,
                                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                        StreamingHelper streamingHelper,
                                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/admin.conversations.getConversationPrefs";

    // The builder starts from the connection's base URI plus this path, adds the JSON accept
    // header, then adds channel_id exactly as given, with no conversion or check.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("channel_id", channelId);

    // The response timeout is taken from the connector overrides for this call only, and the
    // result is reported through callback rather than returned.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
