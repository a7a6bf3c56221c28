/*
 * Invites users to a Slack channel by calling the Web API method conversations.invite as a Mule
 * SDK operation. The operation method fixes the request path and lets CitizenUtil build the
 * request from the connection, channel name, user ids and overrides. It then passes that builder
 * to the inherited doRequest, together with the response timeout, streaming helper and completion
 * callback. The mapToCitizenOutput override hands the parsed JSON map to a CitizenUtil mapper
 * written for this operation, which returns it as a byte stream.
 */
package com.garletia.connectors.slack.internal.operation.citizen;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.slack.internal.metadata.citizen.AddUsersToChannelCitizenOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.citizen.provider.ChannelNameValueProvider;
import com.garletia.connectors.slack.internal.operation.util.CitizenRestOperation;
import com.garletia.connectors.slack.internal.operation.util.CitizenUtil;
import com.garletia.connectors.slack.internal.sampledata.AddUsersToChannelCitizenSideCarDataProvider;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Keeps no state of its own, so one instance can serve many calls; request sending comes from
 * CitizenRestOperation and request shaping from CitizenUtil.
 */
public class AddUsersToChannelCitizenSideCarOperation extends CitizenRestOperation {


  /**
   * The method returns void because the outcome reaches the flow through the CompletionCallback.
   * channelName is suggested by ChannelNameValueProvider. userIds is a single string that is
   * passed on unchanged to the request builder.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Add users to channel (Requires a new connection)")
  @Summary("Invites users to a channel.")
  @MediaType("application/json")
  @OutputResolver(output = AddUsersToChannelCitizenOutputMetadataResolver.class)
  @SampleData(value = AddUsersToChannelCitizenSideCarDataProvider.class)
  @Ignore
  public void addUsersToChannelCitizen(@Config RestConfiguration config,
                                       @Connection RestConnection connection,
                                       @DisplayName("Channel Name") @OfValues(ChannelNameValueProvider.class) String channelName,
                                       String userIds,
                                       @ParameterGroup(
                                           name = "Connector Overrides") ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path names the Slack method being called, and the mapper in mapToCitizenOutput is chosen
    // to match that method's reply, so the two have to change together.
    final String requestPath = "/conversations.invite";

    // The timeout is read in milliseconds from this call's overrides group, so each use of the
    // operation can set its own limit without touching the shared configuration.
    doRequest(config, connection,
              CitizenUtil
                  .addUsersToChannelRequestBuilder(connection, channelName, userIds, overrides, requestPath),
              overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  @Override
  protected ByteArrayInputStream mapToCitizenOutput(Map<String, Object> jsonMap) {
    // Delegating here keeps the invite reply's output shape in CitizenUtil, next to the request
    // builder for the same call.
    return CitizenUtil.addUsersToChannelOperationMapToCitizenOutput(jsonMap);
  }
}
