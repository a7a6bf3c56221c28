/*
 * Polls one HTTP endpoint on a schedule and turns each response into separate items, using a
 * stored watermark to move the request window forward. On each poll it builds a request from the
 * subclass's path template, parameter bindings and optional body, reads the whole response into a
 * string, and applies the items expression to split it. Every expression is evaluated by the
 * injected expression language against a context that binds payload, watermark, the subclass's
 * parameter values and, per item, the item itself. doStart validates the expressions and opens the
 * connection that poll relies on, and doStop releases it.
 */
package com.garletia.connectors.zendesk.internal.source;

import static com.garletia.connectivity.rest.commons.api.configuration.StreamingType.AUTO;
import static com.garletia.connectivity.rest.commons.internal.util.DwUtils.isExpression;
import static com.garletia.connectivity.rest.commons.internal.util.FromCursorProviderInputStream.of;
import static com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils.doRequestAndConsumeString;
import static com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils.typed;
import static com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils.closeStream;
import static com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils.consumeStringAndClose;
import static com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils.isBlank;
import static com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils.isNotBlank;
import static java.util.Objects.requireNonNull;
import static org.mule.runtime.api.metadata.DataType.JSON_STRING;
import static org.mule.runtime.api.metadata.DataType.STRING;
import static org.mule.runtime.api.metadata.MediaType.APPLICATION_JSON;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.SourceStartingException;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.BindingContext.Builder;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.el.ValidationResult;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.internal.streaming.bytes.ByteArrayCursorStreamProvider;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.PollContext;
import org.mule.runtime.extension.api.runtime.source.PollContext.PollItem;
import org.mule.runtime.extension.api.runtime.source.PollingSource;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses supply the path template, request builder, parameter bindings and parameter values;
 * the four expressions are fixed at construction and shared by every poll.
 */
public abstract class AbstractPollingSource extends PollingSource<InputStream, HttpResponseAttributes> {

  private static final Logger LOGGER = LoggerFactory.getLogger(AbstractPollingSource.class);

  @Config
  private RestConfiguration config;

  @Connection
  private ConnectionProvider<RestConnection> connectionProvider;

  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Assigned in doStart and null before it, so poll and subclasses' getRequestBuilder must only
   * run after a successful start.
   */
  protected RestConnection connection;
  protected final String watermarkExpression;
  protected final String identityExpression;
  protected final String itemsExpression;
  protected final String requestBodyExpression;

  /**
   * The items and watermark expressions are required and a null one throws NullPointerException
   * here; identity and request body may be null or blank, in which case no id is set and no body
   * is sent.
   */
  public AbstractPollingSource(String itemsExpression, String watermarkExpression, String identityExpression,
                               String requestBodyExpression) {
    requireNonNull(watermarkExpression);
    requireNonNull(itemsExpression);
    this.watermarkExpression = watermarkExpression;
    this.identityExpression = identityExpression;
    this.itemsExpression = itemsExpression;
    this.requestBodyExpression = requestBodyExpression;
  }

  @Override
  protected void doStart() throws MuleException {
    // An invalid expression throws SourceStartingException before the connection is opened, so a
    // failed start leaves no connection to release.
    validateExpression(watermarkExpression);
    validateExpression(identityExpression);
    validateExpression(itemsExpression);
    validateExpression(requestBodyExpression);
    // Only binding values recognised as expressions are validated; literal values are sent
    // unchanged and need no check.
    for (String bindingExpression : getParameterBinding().getAllBindingExpressions()) {
      if (isExpression(bindingExpression)) {
        validateExpression(bindingExpression);
      }
    }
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

  @Override
  public void poll(PollContext<InputStream, HttpResponseAttributes> pollContext) {
    // The watermark is null on the first poll, and expressions then see a null watermark binding,
    // which subclass query bindings test to pick a default bound.
    Serializable watermark = pollContext.getWatermark().orElse(null);

    // Reading the response fully into a string lets it be evaluated repeatedly: once for the items
    // and again per item for the watermark and identity.
    Result<TypedValue<String>, HttpResponseAttributes> result =
        typed(doRequestAndConsumeString(connection, config, getRestRequestBuilder(watermark),
                                  getDefaultResponseMediaType()));

    for (TypedValue<CursorStreamProvider> item : getItems(result.getOutput(), watermark)) {
      // Each item is handed to the poll context on its own, paired with the watermark the request
      // was built from and the full response.
      pollContext.accept(getPollItemConsumer(watermark, result, item));
    }
  }

  /**
   * Substitutes URI params into the path first, then sets the optional body, then adds headers and
   * query params, each evaluated against the watermark of this poll.
   */
  private RestRequestBuilder getRestRequestBuilder(Serializable watermark) {
    RequestParameterBinding parameterBinding = getParameterBinding();
    RestRequestBuilder requestBuilder = getRequestBuilder(buildRequestPath(getPathTemplate(), parameterBinding.getUriParams(),
                                                                           watermark));

    TypedValue<InputStream> requestBody = getRequestBody(watermark);
    if (requestBody != null) {
      requestBuilder.setBody(requestBody, AUTO);
    }
    // Header and query values are evaluated with payload and item unbound, so only watermark and
    // parameters carry data in those expressions.
    parameterBinding.getHeaders().forEach(i -> requestBuilder.addHeader(i.getKey(), getParameterValue(i.getValue(), watermark)));
    parameterBinding.getQueryParams()
        .forEach(i -> requestBuilder.addQueryParam(i.getKey(), getParameterValue(i.getValue(), watermark)));
    return requestBuilder;
  }

  private Consumer<PollItem<InputStream, HttpResponseAttributes>> getPollItemConsumer(Serializable watermark,
                                                                                      Result<TypedValue<String>, HttpResponseAttributes> result,
                                                                                      TypedValue<CursorStreamProvider> item) {
    // Runs when the poll context invokes it, wrapping the item's cursor provider in a fresh
    // stream; every item of one poll shares the same response attributes.
    return pollItem -> {
      InputStream itemStream = of(item.getValue());

      Result<InputStream, HttpResponseAttributes> itemResult = Result.<InputStream, HttpResponseAttributes>builder()
          .output(itemStream)
          .attributes(result.getAttributes().orElse(null)).build();

      pollItem.setResult(itemResult);
      // Both the watermark and the identity are evaluated with the whole response as payload and
      // the current item as item; the watermark expression may be blank even though it cannot be
      // null.
      if (isNotBlank(watermarkExpression)) {
        pollItem.setWatermark(getItemWatermark(result.getOutput(), watermark, item));
      }
      if (isNotBlank(identityExpression)) {
        pollItem.setId(getIdentity(result.getOutput(), watermark, item));
      }
    };
  }

  /**
   * Replaces each {key} placeholder with its evaluated value. For example, template /orgs/{id}
   * with a binding id whose value evaluates to 42 gives /orgs/42. String.replace changes every
   * occurrence, and placeholders with no binding stay as written.
   */
  private String buildRequestPath(String pathTemplate, List<RequestParameterBinding.Binding> uriParams,
                                  Serializable watermark) {
    if (uriParams.isEmpty()) {
      return pathTemplate;
    }
    Map<String, String> uriParamValues = new HashMap<>();
    uriParams.forEach(i -> uriParamValues.put(i.getKey(), getParameterValue((i.getValue()), watermark)));
    // A one-element array lets the lambda reassign the path, because lambdas may only capture
    // effectively final locals.
    final String[] path = {pathTemplate};
    uriParamValues.keySet().forEach(key -> path[0] = path[0].replace(("{" + key + "}"), (uriParamValues.get(key))));
    return path[0];
  }

  private String getParameterValue(String expression, Serializable watermark) {
    // Strings not recognised as expressions, such as a literal header value, are returned as they
    // are.
    if (!isExpression(expression)) {
      return expression;
    }
    // Evaluated with payload and item unbound and coerced to STRING before the cast.
    return (String) expressionLanguage.evaluate(expression, STRING, buildContext(null, watermark, null)).getValue();
  }

  /**
   * The type the watermark expression result is coerced to; subclasses may override it.
   */
  protected DataType getWatermarkDataType() {
    return STRING;
  }

  private Serializable getItemWatermark(TypedValue<String> payload, Serializable currentWatermark,
                                        TypedValue<CursorStreamProvider> item) {
    return (Serializable) expressionLanguage.evaluate(watermarkExpression, getWatermarkDataType(),
                                                      buildContext(payload, currentWatermark, item)).getValue();
  }

  private String getIdentity(TypedValue<String> payload, Serializable currentWatermark,
                             TypedValue<CursorStreamProvider> item) {
    return (String) expressionLanguage.evaluate(identityExpression, STRING, buildContext(payload, currentWatermark, item))
        .getValue();
  }

  protected DataType getRequestBodyDataType() {
    return JSON_STRING;
  }

  /**
   * Returns null when no body expression is set, and the request builder then gets no body.
   */
  private TypedValue<InputStream> getRequestBody(Serializable currentWatermark) {
    if (isNotBlank(requestBodyExpression)) {
      TypedValue<?> body = expressionLanguage.evaluate(requestBodyExpression, getRequestBodyDataType(),
                                                       buildContext(null, currentWatermark, null));
      // The evaluated body is read fully into a string and closed, then re-wrapped as a byte
      // stream, so it can be sent after the source stream is gone. Both steps use the charset of
      // the evaluated data type, falling back to the platform default when it has none.
      final Charset charset = body.getDataType().getMediaType().getCharset().orElse(Charset.defaultCharset());
      final TypedValue<String> stringTypedValue =
          consumeStringAndClose(body.getValue(), getDefaultResponseMediaType(), charset);
      return new TypedValue<>(new ByteArrayInputStream(stringTypedValue.getValue().getBytes(charset)), body.getDataType());
    }
    return null;
  }

  /**
   * The items expression runs over the whole response, and its result is then split with a default
   * of an empty list, so a null result yields no items instead of an error.
   */
  private List<TypedValue<CursorStreamProvider>> getItems(TypedValue<String> payload, Serializable currentWatermark) {
    TypedValue<?> result = expressionLanguage.evaluate(itemsExpression, buildContext(payload, currentWatermark, null));
    final Iterator<TypedValue<?>> splitResult =
        expressionLanguage.split("#[payload default []]", buildSplitContext(result));
    Iterable<TypedValue<?>> iterable = () -> splitResult;
    // Each split element is converted into a cursor stream provider typed value by the shared
    // utility, then collected so the iterator is fully consumed before any item is accepted.
    return StreamSupport.stream(iterable.spliterator(), false)
        .map(com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils::getCursorStreamProviderValueFromSplitResult)
        .collect(Collectors.toList());
  }

  private TypedValue<CursorStreamProvider> getCursorStreamProviderValueFromSplitResult(TypedValue<?> typedValue) {
    if (typedValue.getValue() instanceof CursorStreamProvider) {
      return new TypedValue(typedValue.getValue(), typedValue.getDataType());
    } else if (typedValue.getValue() instanceof String) {
      return new TypedValue(new ByteArrayCursorStreamProvider(((String) typedValue.getValue()).getBytes()),
                            typedValue.getDataType());
    } else {
      throw new IllegalArgumentException("Could not create CursorStreamProvider for type: " + typedValue.getValue().getClass());
    }
  }

  /**
   * Blank or null expressions are accepted without evaluation, since they are optional.
   */
  private void validateExpression(String expression) throws SourceStartingException {
    if (isBlank(expression)) {
      return;
    }
    ValidationResult validationResult = expressionLanguage.validate(expression);
    if (!validationResult.isSuccess()) {
      throw new SourceStartingException(String
          .format("Expression is not valid: %s", expression));
    }
  }

  /**
   * Binds only payload, here the items result, because the split expression reads nothing else.
   */
  private BindingContext buildSplitContext(TypedValue<?> payload) {
    return BindingContext.builder().addBinding("payload", payload).build();
  }

  /**
   * Payload and watermark may be null and are still bound, while item is bound only when present.
   * Expressions for the query, body and items therefore have no item variable. Parameters are
   * re-read from getParameterValues on every call.
   */
  private BindingContext buildContext(TypedValue<?> payload, Serializable currentWatermark,
                                      TypedValue<CursorStreamProvider> item) {
    Builder builder = BindingContext.builder()
        .addBinding("payload", payload)
        .addBinding("watermark", TypedValue.of(currentWatermark))
        .addBinding("parameters", TypedValue.of(getParameterValues()));
    if (item != null) {
      builder.addBinding("item", item);
    }
    return builder
        .build();
  }

  /**
   * Closes the rejected item's stream so its cursor is not left open, then only logs at debug
   * level.
   */
  @Override
  public void onRejectedItem(Result<InputStream, HttpResponseAttributes> result, SourceCallbackContext sourceCallbackContext) {
    if (result.getOutput() != null) {
      closeStream(result.getOutput());
    }
    LOGGER.debug("Item Rejected");
  }

  /**
   * Used both to read the HTTP response and to read the evaluated request body into a string.
   */
  protected MediaType getDefaultResponseMediaType() {
    return APPLICATION_JSON;
  }
}
