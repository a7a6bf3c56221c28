/*
 * Posts a message to a Slack channel as a Mule SDK operation. Unlike the other operations, it sets
 * no request path; the channel name, message content, optional bot name and icon URL, the two link
 * flags, the request parameters and the overrides all go to
 * CitizenUtil.setMessageParamsAndPrepareRequest, which returns the request builder. That builder
 * then goes to the inherited doRequest with the override timeout, streaming helper and callback.
 * The reply map is converted by the CitizenUtil message mapper.
 */
package com.garletia.connectors.slack.internal.operation.citizen;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.slack.internal.metadata.citizen.CitizenSimpleInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.citizen.PostMessageToChannelCitizenOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.citizen.provider.ChannelNameValueProvider;
import com.garletia.connectors.slack.internal.operation.util.CitizenRestOperation;
import com.garletia.connectors.slack.internal.operation.util.CitizenUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

/**
 * Has no fields; the only state a call uses arrives as parameters and goes straight on to
 * CitizenUtil and doRequest.
 */
public class PostMessageToChannelCitizenSideCarOperation extends CitizenRestOperation {


  /**
   * No SampleData provider is attached, unlike the channel and user operations, so sample output
   * comes only from the output metadata resolver. The message is a TypedValue stream, so it can be
   * read only once, and its media type travels with it to the builder.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Post Message to Channel")
  @Summary("Sends a message to a channel.")
  @MediaType("application/json")
  @OutputResolver(output = PostMessageToChannelCitizenOutputMetadataResolver.class)
  @Ignore
  public void postMessageToChannelCitizen(@Config RestConfiguration config,
                                          @Connection RestConnection connection,
                                          @DisplayName("Channel Name") @OfValues(ChannelNameValueProvider.class) String channelName,
                                          @Content @DisplayName("Message") @TypeResolver(CitizenSimpleInputMetadataResolver.class) TypedValue<InputStream> message,
                                          @DisplayName("Bot Name") @Optional String botName,
                                          @DisplayName("Bot Icon URL") @Optional String botIconURL,
                                          @DisplayName("Expand Links") @Optional(
                                              defaultValue = "true") boolean expandLinks,
                                          @DisplayName("Link channel and user names") @Optional(
                                              defaultValue = "true") boolean linkChannelAndUserNames,
                                          @ParameterGroup(
                                              name = "Request Parameters") EntityRequestParameters parameters,
                                          @ParameterGroup(
                                              name = "Connector Overrides") ConfigurationOverrides overrides,
                                          StreamingHelper streamingHelper,
                                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The request path, body layout and headers are all decided inside
    // setMessageParamsAndPrepareRequest, so changes to what is sent belong there. That call gets
    // config, streamingHelper and callback as well as the message fields, and the same
    // streamingHelper and callback are passed again to doRequest. The builder is built first, as
    // an argument, so whatever that helper does with the callback happens before doRequest starts.
    // Only the timeout is read from overrides at this level; the whole overrides object also goes
    // to the helper.
    doRequest(config, connection,
              CitizenUtil
                  .setMessageParamsAndPrepareRequest(config, connection, channelName, message, botName, botIconURL,
                                                     expandLinks,
                                                     linkChannelAndUserNames, parameters,
                                                     overrides, streamingHelper, callback),
              overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  @Override
  protected ByteArrayInputStream mapToCitizenOutput(Map<String, Object> jsonMap) {
    // Uses the message mapper, whose output must match what
    // PostMessageToChannelCitizenOutputMetadataResolver declares.
    return CitizenUtil.messageOperationMapToCitizenOutput(jsonMap);
  }
}
