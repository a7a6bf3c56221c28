/*
 * Polls GET /conversations.history for one conversation and emits each entry of the messages array
 * as an item, using the message ts both as watermark and as identity. The oldest query param is
 * the stored watermark when one exists, and the configured created value otherwise, so later polls
 * ask only from the last stored point onward. The channel param comes from the channel field
 * through the parameters map. No request body is built.
 */
package com.garletia.connectors.slack.internal.source;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.slack.internal.metadata.OnNewMessageTriggerOutputMetadataResolver;
import com.garletia.connectors.slack.internal.sampledata.OnNewMessageTriggerSampleDataProvider;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.data.sample.SampleData;

@MediaType("application/json")
@MetadataScope(outputResolver = OnNewMessageTriggerOutputMetadataResolver.class)
@SampleData(OnNewMessageTriggerSampleDataProvider.class)
public class OnNewMessageTrigger extends AbstractPollingSource {

  /**
   * A fixed path with no placeholders.
   */
  private static final String PATH_TEMPLATE = "/conversations.history";
  /**
   * Each element of the messages array becomes one item.
   */
  private static final String ITEMS_EXPRESSION = "#[payload.messages]";
  /**
   * Coerced to a String, and sent back as oldest on later polls.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.ts]";
  /**
   * The same ts value serves as both watermark and identity, so messages are told apart by
   * timestamp alone.
   */
  private static final String IDENTITY_EXPRESSION = "#[item.ts]";
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * Timestamp used as the lower bound for new messages while no watermark is stored yet.
   */
  @Parameter
  @DisplayName("Created timestamp")
  @Summary("Timestamp value as lower bound for new messages")
  @Optional
  private String created;

  /**
   * ID of the channel, DM or group DM to poll.
   */
  @Parameter
  @DisplayName("Conversation ID")
  @Summary("ID of the channel, DM or group DM to poll")
  @Optional
  private String channel;

  /**
   * Maximal number of records to retrieve.
   */
  @Parameter
  @DisplayName("Limit")
  @Summary("Maximal number of records to retrieve")
  @Optional
  private Integer limit;

  public OnNewMessageTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
  }

  @Override
  protected DataType getWatermarkDataType() {
    return DataType.fromType(String.class);
  }

  @Override
  protected String getPathTemplate() {
    return PATH_TEMPLATE;
  }

  @Override
  protected RestRequestBuilder getRequestBuilder(String requestPath) {
    // Depends on the connection opened in doStart; every poll is a GET.
    return new RestRequestBuilder(this.connection.getBaseUri(), requestPath, HttpConstants.Method.GET);
  }

  @Override
  protected RequestParameterBinding getParameterBinding() {
    RequestParameterBinding parameterBinding = new RequestParameterBinding();
    // Example: on the first poll there is no watermark, so created 123.0 gives oldest=123.0; once
    // 125.5 has been stored as the watermark, later polls send oldest=125.5 instead.
    parameterBinding.addQueryParamBinding("oldest", "#[if (watermark == null) parameters.created else watermark]");
    parameterBinding.addQueryParamBinding("channel", "#[parameters.channel]");
    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    // Keys must match the parameters.* names in getParameterBinding, which reads created and
    // channel.
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();

    parameterValues.put("created", RestSdkUtils.getTypedValueOrNull(this.created));
    parameterValues.put("channel", RestSdkUtils.getTypedValueOrNull(this.channel));
    parameterValues.put("limit", RestSdkUtils.getTypedValueOrNull(this.limit));

    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }

}
