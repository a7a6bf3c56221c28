/*
 * Generic polling trigger that sends one REST request per poll and emits each element selected
 * from the response as a separate item. doStart validates every configured expression and then
 * opens the connection that poll uses until doStop releases it. Each poll builds its path,
 * headers, query parameters and optional body from the subclass's template, parameter binding and
 * expressions, evaluated against a context holding payload, watermark, parameters and item. The
 * response is split by the items expression, and each element goes to the poll context with its
 * own watermark, identity and stream-backed result.
 */
package com.garletia.connectors.xeroaccounting.internal.source.sidecar;

import com.garletia.connectivity.rest.commons.api.configuration.StreamingType;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.SourceStartingException;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.api.source.RestPollingSource;
import com.garletia.connectivity.rest.commons.internal.adapter.SdkResultAdapter;
import com.garletia.connectivity.rest.commons.internal.util.DwUtils;
import com.garletia.connectivity.rest.commons.internal.util.FromCursorProviderInputStream;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectivity.rest.commons.internal.util.SplitPayloadUtils;
import com.garletia.connectors.xeroaccounting.internal.config.XeroAccountingConfiguration;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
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
import org.mule.sdk.api.runtime.source.PollContext;
import org.mule.sdk.api.runtime.source.PollingSource;
import org.mule.sdk.api.runtime.source.SourceCallbackContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CitizenRestPollingSource extends PollingSource<InputStream, HttpResponseAttributes> {

  private static final Logger LOGGER = LoggerFactory.getLogger(RestPollingSource.class);

  @Config
  protected XeroAccountingConfiguration config;

  @Connection
  private ConnectionProvider<RestConnection> connectionProvider;

  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Set by doStart and released by doStop; poll reads it, so it needs doStart to have run first.
   */
  protected RestConnection connection;
  protected final String watermarkExpression;
  protected final String identityExpression;
  protected final String itemsExpression;
  protected final String requestBodyExpression;

  public CitizenRestPollingSource(String itemsExpression, String watermarkExpression, String identityExpression,
                                  String requestBodyExpression) {
    // Watermark and items expressions are mandatory; identity and body expressions may be null,
    // and then the item id and request body are skipped.
    Objects.requireNonNull(watermarkExpression);
    Objects.requireNonNull(itemsExpression);
    this.watermarkExpression = watermarkExpression;
    this.identityExpression = identityExpression;
    this.itemsExpression = itemsExpression;
    this.requestBodyExpression = requestBodyExpression;
  }

  @Override
  protected void doStart() throws MuleException {
    // Blank expressions pass without a check, so optional ones don't block start-up; an invalid
    // one throws SourceStartingException.
    validateExpression(watermarkExpression);
    validateExpression(identityExpression);
    validateExpression(itemsExpression);
    validateExpression(requestBodyExpression);

    // Only bindings that are DataWeave expressions are validated; literal values are sent
    // unchanged by getParameterValue.
    for (String bindingExpression : getParameterBinding().getAllBindingExpressions()) {
      if (DwUtils.isExpression(bindingExpression)) {
        validateExpression(bindingExpression);
      }
    }

    // Connecting comes after all validation, so a bad expression stops start-up before any
    // connection is opened.
    connection = connectionProvider.connect();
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
   * Hook applied to each emitted item's stream just before it goes into the result; the default
   * passes it through.
   */
  protected InputStream beforeSend(InputStream in) {
    return in;
  }

  protected String getId() {
    // In this class the id only labels log messages.
    return getClass().getSimpleName();
  }

  @Override
  public void poll(PollContext<InputStream, HttpResponseAttributes> pollContext) {

    // With no stored watermark this is null, which expressions see as 'watermark'.
    Serializable watermark = pollContext.getWatermark().orElse(null);
    Result<String, HttpResponseAttributes> result = null;
    try {
      // The whole response is consumed into a String, so the items, watermark and identity
      // expressions can all read it.
      result = RequestStreamingUtils.doRequestAndConsumeString(connection, config, getRestRequestBuilder(watermark),
                                                               getDefaultResponseMediaType());
    } catch (AccessTokenExpiredException e) {
      LOGGER.info(String.format("Trigger '%s': about to notify access token expiration to runtime...", getId()), e);
      pollContext.onConnectionException(new ConnectionException(e));
      LOGGER.info(String.format("Trigger '%s': access token expiration notified to runtime.", getId()), e);
    } catch (MuleRuntimeException e) {
      LOGGER.warn(String.format("Trigger '%s': Mule runtime exception found while executing poll: '%s'", getId(), e.getMessage()),
                  e);
    }

    if (result != null) {
      TypedValue<String> fullResponse = RestSdkUtils.toPayloadTypedValue(result);
      HttpResponseAttributes attributes = result.getAttributes().orElse(null);

      // Items are collected into a list first; each is then offered to the poll context with a
      // consumer that fills in the poll item.
      for (TypedValue<CursorStreamProvider> item : getItems(fullResponse, watermark)) {
        pollContext.accept(this.getPollItemConsumer(watermark, fullResponse, attributes, item));
      }
    }

  }

  /**
   * Path, body, headers and query parameters are all resolved with the same watermark, with no
   * payload or item bound.
   */
  private RestRequestBuilder getRestRequestBuilder(Serializable watermark) {
    RequestParameterBinding parameterBinding = getParameterBinding();
    RestRequestBuilder requestBuilder = getRequestBuilder(buildRequestPath(getPathTemplate(), parameterBinding.getUriParams(),
                                                                           watermark));

    TypedValue<InputStream> requestBody = getRequestBody(watermark);
    if (requestBody != null) {
      requestBuilder.setBody(requestBody, StreamingType.AUTO);
    }

    parameterBinding.getHeaders().forEach(header -> {
      requestBuilder.addHeader(header.getKey(), getParameterValue(header.getValue(), watermark));
    });
    parameterBinding.getQueryParams()
        .forEach(queryParam -> requestBuilder.addQueryParam(queryParam.getKey(), getParameterValue(queryParam.getValue(),
                                                                                                   watermark)));
    return requestBuilder;
  }

  private Consumer<PollContext.PollItem<InputStream, HttpResponseAttributes>> getPollItemConsumer(Serializable watermark,
                                                                                                  TypedValue<String> fullResponse,
                                                                                                  HttpResponseAttributes attributes,
                                                                                                  TypedValue<CursorStreamProvider> item) {
    // Runs per accepted item and opens a new stream over that item's cursor provider, so each item
    // is read apart from the others.
    return pollItem -> {
      TypedValue<InputStream> inputStreamTypedValue =
          new TypedValue<InputStream>(FromCursorProviderInputStream.of(item.getValue()), item.getDataType());

      if (RestSdkUtils.isNotBlank(watermarkExpression)) {
        // The watermark expression sees the full response as payload, the previous watermark and
        // this item.
        pollItem.setWatermark(getItemWatermark(fullResponse, watermark, item));
      }

      if (RestSdkUtils.isNotBlank(identityExpression)) {
        // The identity expression sees the same bindings; with no identity expression the item
        // gets no id.
        pollItem.setId(getIdentity(fullResponse, watermark, item));
      }

      Result<InputStream, HttpResponseAttributes> itemResult = Result.<InputStream, HttpResponseAttributes>builder()
          .output(beforeSend(inputStreamTypedValue.getValue()))
          .attributes(attributes)
          .mediaType(inputStreamTypedValue.getDataType().getMediaType()).build();
      pollItem.setResult(SdkResultAdapter.from(itemResult));
    };
  }

  /**
   * Replaces each {key} placeholder with its bound value. For example, template '/Contacts/{id}'
   * with a binding id that evaluates to 'abc' gives '/Contacts/abc'. A key bound twice keeps its
   * last value, a placeholder with no binding stays literal, and an empty binding list returns the
   * template unchanged.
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

  private String getParameterValue(String expression, Serializable watermark) {
    // Literal values are returned as they are; expressions are evaluated as String with no payload
    // or item bound, so only watermark and parameters carry values.
    if (!DwUtils.isExpression(expression)) {
      return expression;
    }

    return (String) expressionLanguage.evaluate(expression, DataType.STRING, buildContext(null, watermark, null)).getValue();
  }

  /**
   * Subclasses override this to change the type the watermark expression's result is converted to.
   */
  protected DataType getWatermarkDataType() {
    return DataType.STRING;
  }

  private Serializable getItemWatermark(TypedValue<?> payload, Serializable currentWatermark,
                                        TypedValue<CursorStreamProvider> item) {
    return (Serializable) expressionLanguage.evaluate(watermarkExpression, getWatermarkDataType(),
                                                      buildContext(payload, currentWatermark, item)).getValue();
  }

  private String getIdentity(TypedValue<?> payload,
                             Serializable currentWatermark,
                             TypedValue<CursorStreamProvider> item) {
    return (String) expressionLanguage.evaluate(identityExpression, DataType.STRING, buildContext(payload, currentWatermark, item))
        .getValue();
  }

  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }

  private TypedValue<InputStream> getRequestBody(Serializable currentWatermark) {
    // A blank expression returns null, which getRestRequestBuilder reads as "send no body".
    if (RestSdkUtils.isNotBlank(requestBodyExpression)) {
      TypedValue<?> body =
          expressionLanguage.evaluate(requestBodyExpression, getRequestBodyDataType(), buildContext(null, currentWatermark, null));
      // Body is fully read into memory and re-encoded in the charset of its data type (else the
      // default media type's), the one it was decoded with.
      Charset charset = RestSdkUtils.resolveCharset(Optional.of(body.getDataType().getMediaType()), getDefaultResponseMediaType());
      TypedValue<String> stringTypedValue =
          RestSdkUtils.consumeStringAndClose(body.getValue(), getDefaultResponseMediaType(), charset);
      return new TypedValue<InputStream>(new ByteArrayInputStream(stringTypedValue.getValue().getBytes(charset)), body.getDataType());
    } else {
      return null;
    }
  }

  private List<TypedValue<CursorStreamProvider>> getItems(TypedValue<String> fullResponse, Serializable currentWatermark) {
    // The items expression is evaluated against the full response and the result is split into
    // elements, each turned into a cursor stream provider. An empty selection gives an empty list,
    // and the poll then emits nothing.
    TypedValue<?> result =
        expressionLanguage.evaluate(itemsExpression, buildContext(fullResponse, currentWatermark, null));
    Iterator<TypedValue<?>> splitResult = SplitPayloadUtils.split(expressionLanguage, result, itemsExpression);
    Iterable<TypedValue<?>> iterable = () -> splitResult;
    return StreamSupport.stream(iterable.spliterator(), false)
        .map(RequestStreamingUtils::getCursorStreamProviderValueFromSplitResult)
        .collect(Collectors.toList());
  }

  private void validateExpression(String expression) throws SourceStartingException {
    // Blank expressions are treated as absent rather than invalid.
    if (RestSdkUtils.isBlank(expression)) {
      return;
    }
    ValidationResult validationResult = expressionLanguage.validate(expression);
    if (!validationResult.isSuccess()) {
      throw new SourceStartingException(String.format("Expression is not valid: %s", expression));
    }
  }

  private BindingContext buildContext(TypedValue<?> payload, Serializable currentWatermark,
                                      TypedValue<CursorStreamProvider> item) {

    // Every evaluation gets payload, watermark and parameters; getParameterValues is called again
    // for each context.
    BindingContext.Builder builder = BindingContext.builder().addBinding("payload", payload)
        .addBinding("watermark", TypedValue.of(currentWatermark))
        .addBinding("parameters", TypedValue.of(getParameterValues()));

    // 'item' is bound only for per-item evaluations, so expressions used while building the
    // request can't refer to it.
    if (item != null) {
      builder.addBinding("item", item);
    }
    return builder.build();
  }

  @Override
  public void onRejectedItem(org.mule.sdk.api.runtime.operation.Result<InputStream, HttpResponseAttributes> result,
                             SourceCallbackContext callbackContext) {
    // A rejected item still holds an open stream, so it is closed here before the item is dropped.
    if (result.getOutput() != null) {
      RestSdkUtils.closeStream(result.getOutput());
    }
    LOGGER.debug("Item Rejected");
  }

  /**
   * Used to decode the response and as the charset fallback for the request body.
   */
  protected MediaType getDefaultResponseMediaType() {
    return MediaType.APPLICATION_JSON;
  }
}
