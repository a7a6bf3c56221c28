/*
 * Polls an HTTP endpoint, splits each response into items with the items expression, and emits
 * each item as a stream after running it through the configured date-format transformation.
 * Subclasses supply the path, the request builder, the parameter bindings and the values bound as
 * `parameters`, and every expression is evaluated against the current watermark. `doStart`
 * validates the expressions and opens the connection that `poll` and `doStop` use, so it must run
 * first. On the first poll, `startDate` is derived once from the Jira user's time zone and then
 * kept for later polls.
 */
package com.garletia.connectors.jira.internal.source.sidecar;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.garletia.connectivity.rest.commons.api.configuration.StreamingType;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestException;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.error.SourceStartingException;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.api.source.RestPollingSource;
import com.garletia.connectivity.rest.commons.internal.util.DwUtils;
import com.garletia.connectivity.rest.commons.internal.util.FromCursorProviderInputStream;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectivity.rest.commons.internal.util.SplitPayloadUtils;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.el.ValidationResult;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.runtime.source.PollContext;
import org.mule.sdk.api.runtime.source.PollingSource;
import org.mule.sdk.api.runtime.source.SourceCallbackContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Copy of the REST SDK polling source that additionally runs every emitted item through the configured date format
 * transformation.
 */
public abstract class CitizenRestPollingSource extends PollingSource<InputStream, Void> {

  /**
   * Logs under the `RestPollingSource` class name, not this class's, so its messages appear with
   * that logger's configuration.
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(RestPollingSource.class);

  /**
   * Reads `timeZone` from the JSON payload; because the output is JSON, the zone comes back
   * wrapped in double quotes, which `poll` strips.
   */
  private static final String EXTRACT_TIME_ZONE_DW_SCRIPT = "%dw 2.0\n" +
      "output application/json\n" +
      "---\n" +
      "payload.timeZone";

  /**
   * Passed to every request helper and to the date-format transformation applied to each item.
   */
  @Config
  private JiraConfiguration config;

  @Connection
  private ConnectionProvider<RestConnection> connectionProvider;

  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Stays null until the first poll that reaches the time-zone lookup, then holds that moment in
   * year/month/day hour:minute form without seconds, in the user's zone; subclasses bind it as a
   * parameter.
   */
  protected String startDate;

  /**
   * Opened in `doStart` and released in `doStop`; `poll` relies on it being set.
   */
  protected RestConnection connection;

  protected final String watermarkExpression;
  protected final String identityExpression;
  protected final String itemsExpression;
  protected final String requestBodyExpression;

  /**
   * Items and watermark expressions are required and throw `NullPointerException` when null;
   * identity and body may be null or blank, and blank ones are skipped wherever they are used.
   */
  public CitizenRestPollingSource(String itemsExpression, String watermarkExpression, String identityExpression,
                                  String requestBodyExpression) {
    Objects.requireNonNull(watermarkExpression);
    Objects.requireNonNull(itemsExpression);

    this.watermarkExpression = watermarkExpression;
    this.identityExpression = identityExpression;
    this.itemsExpression = itemsExpression;
    this.requestBodyExpression = requestBodyExpression;
  }

  @Override
  protected void doStart() throws MuleException {
    // Blank expressions pass validation, so a null identity or body never fails here; any invalid
    // one stops the start before a connection is opened.
    validateExpression(watermarkExpression);
    validateExpression(identityExpression);
    validateExpression(itemsExpression);
    validateExpression(requestBodyExpression);

    // Only binding values that are expressions are validated; literal values such as fixed query
    // strings are sent as they are.
    for (String bindingExpression : getParameterBinding().getAllBindingExpressions()) {
      if (DwUtils.isExpression(bindingExpression)) {
        validateExpression(bindingExpression);
      }
    }

    // Connecting after all validation means a failed validation leaves no open connection.
    this.connection = connectionProvider.connect();

  }

  @Override
  protected void doStop() {
    connectionProvider.disconnect(connection);
  }

  protected abstract RequestParameterBinding getParameterBinding();

  protected abstract MultiMap<String, TypedValue<?>> getParameterValues();

  protected abstract String getPathTemplate();

  protected abstract RestRequestBuilder getRequestBuilder(String path);

  /**
   * Used only to tag log messages with the concrete trigger's simple class name.
   */
  protected String getId() {
    return this.getClass().getSimpleName();
  }

  public void poll(PollContext<InputStream, Void> pollContext) {
    // Null on the first poll or when no watermark has been stored; every expression sees this
    // value as `watermark`.
    Serializable watermark = pollContext.getWatermark().orElse(null);
    Result<String, HttpResponseAttributes> result;
    try {
      // If the lookup or zone parsing throws one of the caught exceptions, `startDate` stays null
      // and the lookup is retried on the next poll.
      if (this.startDate == null) {
        Result<String, HttpResponseAttributes> myselfResult =
            RequestStreamingUtils.doRequestAndConsumeString(connection, config,
                                      new RestRequestBuilder(connection.getBaseUri(), "/rest/api/3/myself", HttpConstants.Method.GET),
                                      getDefaultResponseMediaType());

        String jiraTimeZone = expressionLanguage.evaluate(EXTRACT_TIME_ZONE_DW_SCRIPT, BindingContext
            .builder().addBinding("payload", new TypedValue<>(myselfResult.getOutput(), DataType.JSON_STRING))
            .build())
            .getValue().toString();

        // The quoted zone string from the script is unquoted before `ZoneId.of`, so a value that
        // arrives as a quoted JSON string becomes a plain zone id.
        this.startDate = Instant
            .now()
            .atZone(ZoneId.of(jiraTimeZone.replace("\"", "")))
            .format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));
      }

      // The request is rebuilt on every poll because path, headers, query parameters and body can
      // all depend on the watermark.
      result = RequestStreamingUtils.doRequestAndConsumeString(connection, config, getRestRequestBuilder(watermark),
                                                               getDefaultResponseMediaType());

      // A null result emits nothing and leaves the watermark unchanged.
      if (result != null) {
        TypedValue<String> fullResponse = RestSdkUtils.toPayloadTypedValue(result);
        List<TypedValue<CursorStreamProvider>> items = getItems(fullResponse, watermark);
        HttpResponseAttributes attributes = result.getAttributes().orElse(null);

        // Items are accepted one by one in response order; each consumer sets the transformed
        // result, watermark and id on its poll item.
        items.forEach(item -> pollContext.accept(getPollItemConsumer(watermark, fullResponse, attributes, item)));
      }
    } catch (AccessTokenExpiredException | RequestException e) {
      if (e instanceof RequestException) {
        RequestException requestException = (RequestException) e;

        // Both an expired access token and an UNAUTHORIZED response are reported to the runtime as
        // a connection exception wrapping an `AccessTokenExpiredException`; other request errors
        // are only logged and the poll simply ends.
        if (requestException.getType() == RestError.UNAUTHORIZED) {
          LOGGER.info(String.format("Trigger '%s': about to notify access token expiration to runtime...", getId()), e);
          pollContext.onConnectionException(new ConnectionException(new AccessTokenExpiredException()));
          LOGGER.info(String.format("Trigger '%s': access token expiration notified to runtime.", getId()), e);
        } else {
          LOGGER.warn(String.format("Trigger '%s': request exception found while executing poll: '%s'", getId(),
                                    e.getMessage()), e);
        }
      } else {
        LOGGER.info(String.format("Trigger '%s': about to notify access token expiration to runtime...", getId()), e);
        pollContext.onConnectionException(new ConnectionException(e));
        LOGGER.info(String.format("Trigger '%s': access token expiration notified to runtime.", getId()), e);
      }
    } catch (MuleRuntimeException e) {
      LOGGER.warn(String.format("Trigger '%s': Mule runtime exception found while executing poll: '%s'", getId(),
                                e.getMessage()), e);
    }
  }

  /**
   * The path is resolved first because the subclass builder needs it; body, headers and query
   * parameters are then added, each evaluated with the same watermark.
   */
  private RestRequestBuilder getRestRequestBuilder(Serializable watermark) {
    RequestParameterBinding parameterBinding = getParameterBinding();
    RestRequestBuilder requestBuilder = getRequestBuilder(buildRequestPath(getPathTemplate(), parameterBinding.getUriParams(),
                                                                           watermark));
    TypedValue<InputStream> requestBody = getRequestBody(watermark);
    if (requestBody != null) {
      requestBuilder.setBody(requestBody, StreamingType.AUTO);
    }

    parameterBinding.getHeaders()
        .forEach(binding -> requestBuilder.addHeader(binding.getKey(), getParameterValue(binding.getValue(), watermark)));
    parameterBinding.getQueryParams()
        .forEach(binding -> requestBuilder.addQueryParam(binding.getKey(), getParameterValue(binding.getValue(), watermark)));

    return requestBuilder;
  }

  /**
   * The item's cursor provider is reopened as a fresh stream, transformed, and set as the result;
   * watermark and id are evaluated only when their expressions are non-blank, with the whole
   * response and the item both bound.
   */
  private Consumer<PollContext.PollItem<InputStream, Void>> getPollItemConsumer(Serializable watermark,
                                                                                TypedValue<String> fullResponse,
                                                                                HttpResponseAttributes attributes,
                                                                                TypedValue<CursorStreamProvider> item) {
    return pollItem -> {
      TypedValue<InputStream> inputStreamTypedValue =
          new TypedValue<>(FromCursorProviderInputStream.of(item.getValue()), item.getDataType());
      Result<InputStream, Void> itemResult = Result.<InputStream, Void>builder()
          .output(inputStreamTypedValue.getValue())
          .mediaType(inputStreamTypedValue.getDataType().getMediaType())
          .build();


      // Only the output of `itemResult` is passed on, so the transformed value replaces the raw
      // item as the poll item's result.
      try {
        pollItem.setResult(TransformUtils.transformDateFormatsTrigger(config, itemResult.getOutput()));
      } catch (JsonProcessingException e) {
        // The checked JSON error is rethrown unchecked because the consumer lambda cannot declare
        // it.
        throw new MuleRuntimeException(e);
      }



      if (RestSdkUtils.isNotBlank(watermarkExpression)) {
        pollItem.setWatermark(getItemWatermark(fullResponse, watermark, item));
      }
      if (RestSdkUtils.isNotBlank(identityExpression)) {
        pollItem.setId(getIdentity(fullResponse, watermark, item));
      }
    };
  }

  /**
   * Returns the template untouched when there are no URI bindings; duplicate keys keep the last
   * value, every `{key}` occurrence is replaced, and placeholders with no binding stay as written,
   * e.g. `/a/{id}` with id bound to `10` becomes `/a/10`.
   */
  private String buildRequestPath(String pathTemplate, List<RequestParameterBinding.Binding> uriParams, Serializable watermark) {
    if (uriParams.isEmpty()) {
      return pathTemplate;
    }

    Map<String, String> uriParamValues = new HashMap<>();
    uriParams.forEach(binding -> {
      String previousValue = uriParamValues.put(binding.getKey(), getParameterValue(binding.getValue(), watermark));
    });


    String path = pathTemplate;
    for (String key : uriParamValues.keySet()) {
      path = path.replace("{" + key + "}", uriParamValues.get(key));
    }

    return path;
  }

  /**
   * Literal values are returned unchanged; expressions are evaluated to a String with no payload
   * or item bound, only the watermark and parameters.
   */
  private String getParameterValue(String expression, Serializable watermark) {
    if (!DwUtils.isExpression(expression)) {
      return expression;
    }

    return (String) expressionLanguage.evaluate(expression, DataType.STRING, buildContext(null, watermark, null)).getValue();
  }

  /**
   * Watermark expression results are coerced to this type; subclasses may override it.
   */
  protected DataType getWatermarkDataType() {
    return DataType.STRING;
  }

  private Serializable getItemWatermark(TypedValue<?> payload, Serializable currentWatermark,
                                        TypedValue<CursorStreamProvider> item) {
    return (Serializable) expressionLanguage.evaluate(watermarkExpression, getWatermarkDataType(),
                                                      buildContext(payload, currentWatermark, item))
        .getValue();
  }

  private String getIdentity(TypedValue<?> payload, Serializable currentWatermark, TypedValue<CursorStreamProvider> item) {
    return (String) expressionLanguage.evaluate(identityExpression, DataType.STRING, buildContext(payload, currentWatermark, item))
        .getValue();
  }

  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }

  /**
   * The body expression is evaluated, fully read and closed, then re-wrapped as bytes using the
   * platform default charset; null means no body is set on the request.
   */
  private TypedValue<InputStream> getRequestBody(Serializable currentWatermark) {
    if (RestSdkUtils.isNotBlank(requestBodyExpression)) {
      TypedValue<?> body = expressionLanguage.evaluate(requestBodyExpression, getRequestBodyDataType(),
                                                       buildContext(null, currentWatermark, null));
      TypedValue<String> stringTypedValue = RestSdkUtils.consumeStringAndClose(body.getValue(), getDefaultResponseMediaType(),
                                                                  RestSdkUtils.resolveCharset(Optional.empty(),
                                                                                 getDefaultResponseMediaType()));
      return new TypedValue<>(new ByteArrayInputStream(stringTypedValue.getValue().getBytes()), body.getDataType());
    }

    return null;
  }

  /**
   * The items expression is evaluated against the whole response and then split; collecting into a
   * list builds every item before any is accepted.
   */
  private List<TypedValue<CursorStreamProvider>> getItems(TypedValue<String> fullResponse, Serializable currentWatermark) {
    TypedValue<?> result = expressionLanguage.evaluate(itemsExpression, buildContext(fullResponse, currentWatermark, null));
    Iterable<TypedValue<?>> iterable = () -> SplitPayloadUtils.split(expressionLanguage, result, itemsExpression);
    return StreamSupport.stream(iterable.spliterator(), false)
        .map(RequestStreamingUtils::getCursorStreamProviderValueFromSplitResult)
        .collect(Collectors.toList());
  }

  private void validateExpression(String expression) throws SourceStartingException {
    if (RestSdkUtils.isBlank(expression)) {
      return;
    }

    ValidationResult validationResult = expressionLanguage.validate(expression);
    if (!validationResult.isSuccess()) {
      throw new SourceStartingException(String.format("Expression is not valid: %s", expression));
    }
  }

  /**
   * `payload` may be null when evaluating bindings or the body; `item` is bound only when present,
   * so request-building expressions cannot reference it.
   */
  private BindingContext buildContext(TypedValue<?> payload, Serializable currentWatermark,
                                      TypedValue<CursorStreamProvider> item) {
    BindingContext.Builder builder = BindingContext.builder()
        .addBinding("payload", payload)
        .addBinding("watermark", TypedValue.of(currentWatermark))
        .addBinding("parameters", TypedValue.of(getParameterValues()));

    if (item != null) {
      builder.addBinding("item", item);
    }

    return builder.build();
  }

  /**
   * Closes the output stream of an item the runtime rejects so its cursor is not left open.
   */
  @Override
  public void onRejectedItem(org.mule.sdk.api.runtime.operation.Result<InputStream, Void> result,
                             SourceCallbackContext callbackContext) {
    if (result.getOutput() != null) {
      RestSdkUtils.closeStream(result.getOutput());
    }

    LOGGER.debug("Item Rejected");
  }

  /**
   * Used both as the expected response type and to resolve the charset when reading the request
   * body.
   */
  protected MediaType getDefaultResponseMediaType() {
    return MediaType.APPLICATION_JSON;
  }
}
