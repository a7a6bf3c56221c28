package com.garletia.connectors.slack.internal.source.citizen;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.DwUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.slack.internal.metadata.citizen.OnNewMessageCitizenTriggerOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.citizen.provider.ChannelNameValueProvider;
import com.garletia.connectors.slack.internal.sampledata.OnNewMessageCitizenSideCarTriggerSampleDataProvider;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.Ignore;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Polling source that retrieves the messages sent in the specified channel and sends them to the listener.
 */
@MediaType("application/json")
@MetadataScope(outputResolver = OnNewMessageCitizenTriggerOutputMetadataResolver.class)
@SampleData(OnNewMessageCitizenSideCarTriggerSampleDataProvider.class)
@Ignore
public class OnNewMessageCitizenSideCarTrigger extends AbstractPollingCitizenSideCarSource {

  private static final String PATH_TEMPLATE = "/conversations.history";
  private static final String ITEMS_EXPRESSION = "#[payload.messages]";
  /**
   * ts is both the watermark and the identity, so two messages with the same ts are treated as
   * one.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.ts]";
  private static final String IDENTITY_EXPRESSION = "#[item.ts]";
  /**
   * No body is sent, since a null expression makes the request body absent.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * Timestamp value as lower bound for new messages.
   * For example, 2011-11-12T10:34Z.
   * Defaults to the current time.
   * Format 2011-11-12T10:34Z
   */
  @Parameter
  @DisplayName("Created timestamp")
  @Summary("Timestamp value as lower bound for new messages")
  @Optional
  private String created;

  /**
   * The name of the channel, DM or group DM to poll.
   * Pick a channel ID or write a custom expression for dynamic selection.
   * For example, C12345.
   */
  @Parameter
  @DisplayName("Conversation ID")
  @Summary("The name of the channel, DM or group DM to poll")
  @OfValues(ChannelNameValueProvider.class)
  private String channel;

  /**
   * Maximum number of records to retrieve per poll.
   */
  @Parameter
  @DisplayName("Limit")
  @Summary("Maximal number of records to retrieve")
  @Optional(defaultValue = "100")
  private Integer limit;

  public OnNewMessageCitizenSideCarTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
  }

  @Override
  protected void doStart() throws MuleException {
    // validate the expressions
    super.validateExpression(watermarkExpression);
    super.validateExpression(identityExpression);
    super.validateExpression(itemsExpression);
    // Blank expressions such as the null body are skipped by validateExpression.
    super.validateExpression(requestBodyExpression);

    // validate all the parameter expressions
    for (String bindingExpression : getParameterBinding().getAllBindingExpressions()) {
      // Literal binding values are not validated, only those written as expressions.
      if (DwUtils.isExpression(bindingExpression)) {
        validateExpression(bindingExpression);
      }
    }

    // get the connection
    this.connection = this.connectionProvider.connect();

    // the format of the created timestamp is transformed to epoch time on start
    if (created != null && !created.isEmpty()) {
      // Only minute precision in UTC with a literal Z is accepted; a different format throws on
      // start.
      DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'");
      LocalDateTime localDateTime = LocalDateTime.parse(created, dateTimeFormatter);
      // The result is epoch seconds, for example 2011-11-12T10:34Z becomes 1321094040, which the
      // oldest query parameter expects.
      created = String.valueOf(localDateTime.toEpochSecond(ZoneOffset.UTC));
    } else {
      // Without a timestamp, only messages newer than the moment the source started are polled.
      created = String.valueOf(Instant.now().getEpochSecond());
    }
  }

  @Override
  protected DataType getWatermarkDataType() {
    // the watermark is the item ts, kept as a string
    return DataType.fromType(String.class);
  }

  @Override
  protected String getPathTemplate() {
    return PATH_TEMPLATE;
  }

  @Override
  protected RestRequestBuilder getRequestBuilder(String path) {
    // the http request used is a GET
    return new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET);
  }

  @Override
  protected RequestParameterBinding getParameterBinding() {
    // set the binding for the use in this operation
    final RequestParameterBinding parameterBinding = new RequestParameterBinding();
    // The first poll uses created; later polls use the last item ts, so oldest moves forward with
    // each accepted message.
    parameterBinding.addQueryParamBinding("oldest", "#[if (watermark == null) parameters.created else watermark]");
    parameterBinding.addQueryParamBinding("channel", "#[parameters.channel]");
    parameterBinding.addQueryParamBinding("limit", "#[parameters.limit]");
    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    // Parameters are rebuilt on each evaluation, so created reflects its converted epoch value
    // after start.
    parameterValues.put("created", RestSdkUtils.getTypedValueOrNull(created));
    parameterValues.put("channel", RestSdkUtils.getTypedValueOrNull(channel));
    parameterValues.put("limit", RestSdkUtils.getTypedValueOrNull(limit));
    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    // the default data type for the body of this request will be a Json
    return DataType.JSON_STRING;
  }
}
