/*
 * Polls GET /files.list and emits each entry of the response's files array as an item, with the
 * entry's timestamp as its watermark and its id as its identity. The channel, user and
 * created-timestamp parameters are sent as the channel, user and ts_from query params through
 * expressions over the parameters map. No binding reads the stored watermark, so ts_from carries
 * the configured created value on every poll. No request body is built.
 */
package com.garletia.connectors.slack.internal.source;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.slack.internal.metadata.OnNewFileTriggerOutputMetadataResolver;
import com.garletia.connectors.slack.internal.sampledata.OnNewFileTriggerSampleDataProvider;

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

/**
 * Polling source that queries the REST API for new files.
 */
@MediaType("application/json")
@MetadataScope(outputResolver = OnNewFileTriggerOutputMetadataResolver.class)
@SampleData(OnNewFileTriggerSampleDataProvider.class)
public class OnNewFileTrigger extends AbstractPollingSource {

  /**
   * Has no placeholders, so buildRequestPath returns it unchanged.
   */
  private static final String PATH_TEMPLATE = "/files.list";
  /**
   * Each element of the files array becomes one item.
   */
  private static final String ITEMS_EXPRESSION = "#[payload.files]";
  /**
   * Read from each item after the response arrives, and coerced to a String by
   * getWatermarkDataType.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.timestamp]";
  /**
   * Gives each item the file's id as its identity.
   */
  private static final String IDENTITY_EXPRESSION = "#[item.id]";
  /**
   * Null means requests carry no body.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * The timestamp since when new files are looked for.
   */
  @Parameter
  @DisplayName("Created timestamp")
  @Summary("Timestamp since when to query new files")
  @Optional
  private String created;

  /**
   * The ID of the channel to list files from.
   */
  @Parameter
  @DisplayName("Channel ID")
  @Summary("The ID of the channel")
  @Optional
  private String channelId;

  /**
   * The ID of the user whose files are listed.
   */
  @Parameter
  @DisplayName("User ID")
  @Summary("The ID of the user")
  @Optional
  private String userId;

  /**
   * Passes the fixed expressions up; the items and watermark expressions must be non-null.
   */
  public OnNewFileTrigger() {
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
    // Reads the connection set in doStart, so this works only after the source has started; every
    // poll is a GET.
    return new RestRequestBuilder(this.connection.getBaseUri(), requestPath, HttpConstants.Method.GET);
  }

  @Override
  protected RequestParameterBinding getParameterBinding() {
    // Built anew on every call; all three bindings read from getParameterValues, whose keys must
    // match the names used here.
    RequestParameterBinding parameterBinding = new RequestParameterBinding();
    parameterBinding.addQueryParamBinding("channel", "#[parameters.channelId]");
    parameterBinding.addQueryParamBinding("user", "#[parameters.userId]");
    parameterBinding.addQueryParamBinding("ts_from", "#[parameters.created]");
    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();

    // These keys are the names the binding expressions reference as parameters.created,
    // parameters.channelId and parameters.userId.
    parameterValues.put("created", RestSdkUtils.getTypedValueOrNull(this.created));
    parameterValues.put("channelId", RestSdkUtils.getTypedValueOrNull(this.channelId));
    parameterValues.put("userId", RestSdkUtils.getTypedValueOrNull(this.userId));

    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }

}
