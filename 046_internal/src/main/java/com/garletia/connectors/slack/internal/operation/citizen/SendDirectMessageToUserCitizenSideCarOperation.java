package com.garletia.connectors.slack.internal.operation.citizen;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.slack.internal.metadata.citizen.CitizenSimpleInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.citizen.SendDirectMessageToUserCitizenOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.citizen.provider.UserIdValueProvider;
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
 * Sends a direct message to user.
 * 
 */
public class SendDirectMessageToUserCitizenSideCarOperation extends CitizenRestOperation {

  /**
   * Sends a direct message to user.
   * 
   * @param config The configuration to use when doing the request.
   * @param connection The connection to use to do the request.
   * @param userId Specify a single user ID to send a DM to.
   * @param message text or MAP with blocks and attachments in JSON Format.
   * @param botName set bot name.
   * @param botIconURL set bot icon url.
   * @param expandLinks Indicate if links should be expanded, Default: true.
   * @param linkChannelAndUserNames Find and link channel names and usernames.
   * @param parameters Request Parameters.
   * @param overrides Overrides of connector defined configuration for the operation execution.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Send direct message to user")
  @Summary("Sends a direct message to user.")
  @MediaType(MediaType.APPLICATION_JSON)
  @OutputResolver(output = SendDirectMessageToUserCitizenOutputMetadataResolver.class)
  @Ignore
  public void sendDirectMessageToUserCitizen(@Config RestConfiguration config, @Connection RestConnection connection,
                          @DisplayName("Member ID")
                          @OfValues(UserIdValueProvider.class) String userId,
                          @Content(primary = true) @DisplayName("Message")
                          @TypeResolver(CitizenSimpleInputMetadataResolver.class) TypedValue<InputStream> message,
                          @DisplayName("Bot Name") @Optional String botName, @DisplayName("Bot Icon URL") @Optional String botIconURL,
                          @DisplayName("Expand Links") @Optional(defaultValue = "true") boolean expandLinks,
                          @DisplayName("Link channel and user names") @Optional(
                              defaultValue = "true") boolean linkChannelAndUserNames,
                          @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                          StreamingHelper streamingHelper,
                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The request is built by the helper from the message payload and the bot, link and parameter
    // options; the helper also receives the streaming helper and callback, and the timeout comes
    // from the override group.
    this
        .doRequest(config, connection,
                   CitizenUtil.setMessageParamsAndPrepareRequest(config, connection, userId, message, botName, botIconURL,
                                                                 expandLinks, linkChannelAndUserNames, parameters, overrides,
                                                                 streamingHelper, callback),
                   overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  /**
   * Uses the shared message mapping rather than a mapping of its own, so a change there also
   * changes this output.
   */
  @Override
  protected ByteArrayInputStream mapToCitizenOutput(Map<String, Object> jsonMap) {
    return CitizenUtil.messageOperationMapToCitizenOutput(jsonMap);
  }
}
