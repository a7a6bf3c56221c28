package com.garletia.connectors.slack.internal.operation.citizen;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.slack.internal.metadata.citizen.SendDirectMessageToMultipleUsersCitizenOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.citizen.provider.ChannelNameValueProvider;
import com.garletia.connectors.slack.internal.operation.util.CitizenRestOperation;
import com.garletia.connectors.slack.internal.operation.util.CitizenUtil;
import com.garletia.connectors.slack.internal.sampledata.SendDirectMessageToMultipleUsersCitizenSideCarDataProvider;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;
import org.mule.sdk.api.error.MuleErrors;
import org.mule.sdk.api.exception.ModuleException;

/**
 * Sends a direct message to multiple users.
 * 
 */
public class SendDirectMessageToMultipleUsersCitizenSideCarOperation extends CitizenRestOperation {

  /**
   * Sends a direct message to multiple users.
   * 
   * @param config The configuration to use when doing the request.
   * @param connection The connection to use to do the request.
   * @param channelName Channel, private group, or IM channel to send message to. Can be an encoded ID, or a name.
   * @param attachments At least one of `text`, `blocks` or `attachments` are required. A JSON-based array of structured
   *        attachments, presented as a URL-encoded string.
   * @param blocks At least one of `text`, `blocks` or `attachments` are required. A JSON-based array of structured blocks,
   *        presented as a URL-encoded string.
   * @param text At least one of `text`, `blocks` or `attachments` are required. How this field works and whether it is required
   *        depends on other fields you use in your API call.
   * @param iconEmoji Emoji to use as the icon for this message. Overrides `icon_url`. Must be used in conjunction with
   *        `as_user` set to false, otherwise ignored.
   * @param iconUrl URL to an image to use as the icon for this message. Must be used in conjunction with `as_user` set to false,
   *        otherwise ignored.
   * @param linkNames Find and link channel names and usernames.
   * @param metadata JSON object with event_type and event_payload fields, presented as a URL-encoded string.
   * @param mrkdwn Disable Slack markup parsing by setting to `false`. Enabled by default.
   * @param parse Change how messages are treated. Can be: `none`, `full`.
   * @param replyBroadcast Used in conjunction with `thread_ts` and indicates whether reply should be made visible to everyone in
   *        the channel or conversation. Defaults to `false`.
   * @param threadTs Provide another message's `ts` value to make this message a reply. Avoid using a reply's `ts` value; use its
   *        parent instead.
   * @param unfurlLinks Pass true to enable unfurling of primarily text-based content.
   * @param unfurlMedia Pass false to disable unfurling of media content.
   * @param username Set your bot's user name. Must be used in conjunction with `as_user` set to false, otherwise ignored.
   * @param overrides Overrides of connector defined configuration for the operation execution.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Send direct message to multiple users")
  @Summary("Sends a direct message to multiple users.")
  @MediaType(MediaType.APPLICATION_JSON)
  @OutputResolver(output = SendDirectMessageToMultipleUsersCitizenOutputMetadataResolver.class)
  @SampleData(SendDirectMessageToMultipleUsersCitizenSideCarDataProvider.class)
  @Ignore
  public void sendDirectMessageToMultipleUsersCitizen(@Config RestConfiguration config, @Connection RestConnection connection,
                         @DisplayName("Channel Name")
                         @OfValues(ChannelNameValueProvider.class) String channelName,
                         @Optional @Summary("At least one of attachments, blocks or text arguments is required to describe the content of the message.") @DisplayName("Attachments") String attachments,
                         @Optional @Summary("At least one of attachments, blocks or text arguments is required to describe the content of the message.") @DisplayName("Blocks") String blocks,
                         @Optional @Summary("At least one of attachments, blocks or text arguments is required to describe the content of the message.") @DisplayName("Text") String text,
                         @Optional @DisplayName("Icon Emoji") String iconEmoji,
                         @Optional @DisplayName("Icon Url") String iconUrl,
                         @Optional @DisplayName("Link Names") boolean linkNames,
                         @Optional @DisplayName("Metadata") String metadata,
                         @Optional(
                             defaultValue = "true") @DisplayName("Mrkdwn") boolean mrkdwn,
                         @Optional @DisplayName("Parse") String parse,
                         @Optional @DisplayName("Reply broadcast") boolean replyBroadcast,
                         @Optional @DisplayName("Thread ts") String threadTs,
                         @Optional @DisplayName("Unfurl links") boolean unfurlLinks,
                         @Optional @DisplayName("Unfurl media") boolean unfurlMedia,
                         @Optional @DisplayName("Username") String username,
                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                         StreamingHelper streamingHelper,
                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Sent as the request path of the built request; this is the Slack chat.postMessage method, so
    // the same path serves every recipient in the channel.
    String requestPath = "/chat.postMessage";

    // Only null counts as missing here, so an empty string in any one of the three passes this
    // check and is sent as is; the message fails fast with a VALIDATION error before any request
    // is built or sent.
    if (attachments == null && blocks == null && text == null) {
      throw new ModuleException("At least one of attachments, blocks or text arguments is required to describe the content of the message.",
                                MuleErrors.VALIDATION);
    }

    // The response timeout comes from the override group, and the result is delivered through the
    // callback rather than returned, so the method itself completes before the HTTP call does.
    this
        .doRequest(config, connection,
                   CitizenUtil.sendDirectMessageToMultipleUsersRequestBuilder(connection, channelName, attachments, blocks,
                                                                              text, iconEmoji, iconUrl, linkNames, metadata,
                                                                              mrkdwn, parse, replyBroadcast, threadTs,
                                                                              unfurlLinks, unfurlMedia, username, overrides,
                                                                              requestPath),
                   overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  /**
   * Reshapes the raw JSON response into the simpler output for this operation; the output metadata
   * resolver on the operation describes that shape, so the two must change together.
   */
  @Override
  protected ByteArrayInputStream mapToCitizenOutput(Map<String, Object> jsonMap) {
    return CitizenUtil.sendDirectMessageToMultipleUsersOperationMapToCitizenOutput(jsonMap);
  }
}
