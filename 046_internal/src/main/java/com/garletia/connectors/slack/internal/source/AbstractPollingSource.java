/*
 * Polls a REST endpoint and turns each element of the JSON response into a separate source item.
 * Subclasses pass expression strings to the constructor that drive this work. doStart validates
 * the expressions and opens the connection. Each poll then builds one request from the subclass's
 * path template and parameter bindings, reads the whole response as a string, extracts items with
 * the items expression and hands each one to the poll context. Watermark and identity are
 * evaluated per item in a binding context that holds the payload, the watermark, the parameters
 * and the item. doStart must run before poll, because the subclasses' request builders read the
 * connection it sets.
 */
package com.garletia.connectors.slack.internal.source;

import static com.garletia.connectivity.rest.commons.internal.util.DwUtils.isExpression;
import static com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils.doRequestAndConsumeString;
import static com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils.typed;
import static com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils.consumeStringAndClose;
import static com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils.isBlank;
import static com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils.isNotBlank;
import static com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils.resolveCharset;
import static java.util.Optional.empty;
import static org.mule.runtime.api.metadata.DataType.JSON_STRING;
import static org.mule.runtime.api.metadata.DataType.STRING;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.configuration.StreamingType;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.SourceStartingException;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.api.source.RestPollingSource;
import com.garletia.connectivity.rest.commons.internal.util.FromCursorProviderInputStream;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.el.BindingContext;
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
import org.mule.runtime.extension.api.runtime.source.PollingSource;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractPollingSource extends PollingSource<InputStream, HttpResponseAttributes> {

  private static final Logger LOGGER = LoggerFactory.getLogger(RestPollingSource.class);

  /**
   * Injected by the SDK and passed, together with the connection, to doRequestAndConsumeString on
   * each poll.
   */
  @Config
  private RestConfiguration config;
  /**
   * Used only to open the connection in doStart and release it in doStop.
   */
  @Connection
  private ConnectionProvider<RestConnection> connectionProvider;
  /**
   * Injected engine that validates, evaluates and splits every expression this class works with.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Set by doStart and released by doStop; subclasses read it in getRequestBuilder for the base
   * URI, so it is unset until the source has started.
   */
  protected RestConnection connection;

  /**
   * Evaluated per item to give the item its watermark; the constructor rejects null, but a blank
   * value turns watermarking off.
   */
  protected final String watermarkExpression;
  /**
   * Evaluated per item to give the item its id; it is not null-checked, and when it is blank no id
   * is set.
   */
  protected final String identityExpression;
  /**
   * Selects the collection of items from the response payload; the constructor rejects null.
   */
  protected final String itemsExpression;
  /**
   * Optional expression for the request body; when it is blank, requests are sent without a body.
   */
  protected final String requestBodyExpression;

  /**
   * Only the items and watermark expressions are null-checked here; their syntax is checked later
   * in doStart, once the expression language has been injected.
   */
  public AbstractPollingSource(String itemsExpression, final String watermarkExpression, final String identityExpression,
                               final String requestBodyExpression) {
    Objects.requireNonNull(watermarkExpression);
    Objects.requireNonNull(itemsExpression);
    this.watermarkExpression = watermarkExpression;
    this.identityExpression = identityExpression;
    this.itemsExpression = itemsExpression;
    this.requestBodyExpression = requestBodyExpression;
  }

  @Override
  protected void doStart() throws MuleException {
    // Validation runs before connecting, so a bad expression fails start with
    // SourceStartingException and no connection is opened.
    validateExpression(watermarkExpression);
    validateExpression(identityExpression);
    validateExpression(itemsExpression);
    validateExpression(requestBodyExpression);

    // Plain literal binding values are skipped, because getParameterValue passes them through
    // without evaluating them.
    for (String bindingExpression : getParameterBinding().getAllBindingExpressions()) {
      if (isExpression(bindingExpression)) {
        validateExpression(bindingExpression);
      }
    }
    // The connection is kept for the whole life of the source and is reused by every poll.
    connection = connectionProvider.connect();
  }

  @Override
  protected void doStop() {
    connectionProvider.disconnect(connection);
  }

  /**
   * Called in doStart and again on every poll, so an implementation may build a fresh binding each
   * time.
   */
  protected abstract RequestParameterBinding getParameterBinding();

  /**
   * Values exposed to expressions as parameters; this is called again each time a binding context
   * is built.
   */
  protected abstract MultiMap<String, TypedValue<?>> getParameterValues();

  /**
   * Path that may contain {name} placeholders, which are filled from the URI parameter bindings.
   */
  protected abstract String getPathTemplate();

  /**
   * Receives the resolved path and returns a builder that already carries the base URI and the
   * HTTP method; the body, headers and query params are added afterwards.
   */
  protected abstract RestRequestBuilder getRequestBuilder(String requestPath);

  @Override
  public void poll(PollContext<InputStream, HttpResponseAttributes> pollContext) {
    // Empty on the first poll, in which case null is bound as the watermark for every expression.
    Serializable watermark = pollContext.getWatermark().orElse(null);
    // The whole response is read into a string so the same payload can be evaluated several times:
    // once for items, and again for each item's watermark and id.
    Result<TypedValue<String>, HttpResponseAttributes> result =
        typed(doRequestAndConsumeString(connection, config, getRestRequestBuilder(watermark), getDefaultResponseMediaType()));

    List<TypedValue<CursorStreamProvider>> items = getItems(result.getOutput(), watermark);

    // One response can yield any number of items; an empty list accepts nothing and the poll ends.
    for (TypedValue<CursorStreamProvider> item : items) {
      pollContext.accept(getPollItemConsumer(watermark, result, item));
    }
  }

  /**
   * Assembles the request as the path with URI params substituted, then an optional body, then
   * headers and query params, each evaluated with the current watermark. Example: a query binding
   * oldest that reads the watermark gives oldest=123.456 when the stored watermark is 123.456.
   */
  private RestRequestBuilder getRestRequestBuilder(Serializable watermark) {
    final RequestParameterBinding parameterBinding = getParameterBinding();
    final RestRequestBuilder requestBuilder =
        getRequestBuilder(buildRequestPath(getPathTemplate(), parameterBinding.getUriParams(), watermark));

    final TypedValue<InputStream> requestBody = getRequestBody(watermark);
    if (requestBody != null) {
      requestBuilder.setBody(requestBody, StreamingType.AUTO);
    }

    parameterBinding.getHeaders()
        .forEach(i -> requestBuilder.addHeader(i.getKey(), getParameterValue(i.getValue(), watermark)));

    parameterBinding.getQueryParams()
        .forEach(i -> requestBuilder.addQueryParam(i.getKey(), getParameterValue(i.getValue(), watermark)));
    return requestBuilder;
  }

  /**
   * Returns a callback that fills one poll item; the runtime runs it inside accept, so the
   * watermark and id are evaluated per item.
   */
  private Consumer<PollContext.PollItem<InputStream, HttpResponseAttributes>> getPollItemConsumer(Serializable watermark,
                                                                                                  Result<TypedValue<String>, HttpResponseAttributes> result,
                                                                                                  TypedValue<CursorStreamProvider> item) {
    return pollItem -> {
      // Opens a new stream over the item's cursor provider, so each item gets its own readable
      // output.
      final InputStream inputStreamTypedValue = FromCursorProviderInputStream.of(item.getValue());
      // All items from one response share the same HTTP attributes, or null if the result carries
      // none.
      final Result<InputStream, HttpResponseAttributes> itemResult =
          Result.<InputStream, HttpResponseAttributes>builder()
              .output(inputStreamTypedValue).attributes(result.getAttributes().orElse(null))
              .build();

      pollItem.setResult(itemResult);

      // Watermark and id are set only when their expressions are present, so the runtime can
      // advance the watermark and tell items apart by id.
      if (isNotBlank(watermarkExpression)) {
        pollItem.setWatermark(getItemWatermark(result.getOutput(), watermark, item));
      }

      if (isNotBlank(identityExpression)) {
        pollItem.setId(getIdentity(result.getOutput(), watermark, item));
      }
    };
  }

  /**
   * Replaces each {key} in the template with its evaluated value. Example: template /users/{id},
   * with id bound to a value that gives U1, becomes /users/U1. Placeholders without a binding stay
   * as they are, and an empty binding list returns the template unchanged.
   */
  private String buildRequestPath(String pathTemplate, List<RequestParameterBinding.Binding> uriParams, Serializable watermark) {
    if (uriParams.isEmpty()) {
      return pathTemplate;
    }

    Map<String, String> uriParamValues = new HashMap<>();
    uriParams.forEach(i -> uriParamValues.put(i.getKey(), getParameterValue(i.getValue(), watermark)));
    String path = pathTemplate;
    for (String key : uriParamValues.keySet()) {
      path = path.replace("{" + key + "}", uriParamValues.get(key));
    }

    return path;
  }

  /**
   * Literals come back unchanged. Expressions are evaluated as strings with only the watermark and
   * parameters bound, since no response exists yet while the request is being built. Example:
   * #[parameters.channel] with channel C123 gives C123.
   */
  private String getParameterValue(String expression, Serializable watermark) {

    if (!isExpression(expression)) {
      return expression;
    }

    return (String) expressionLanguage
        .evaluate(expression, STRING, buildContext(null, watermark, null))
        .getValue();
  }

  /**
   * Default watermark type; subclasses override it to change the type the watermark expression is
   * coerced to.
   */
  protected DataType getWatermarkDataType() {
    return STRING;
  }

  /**
   * Evaluated with the full response, the stored watermark and the current item, so expressions
   * such as #[item.ts] resolve against this item.
   */
  private Serializable getItemWatermark(TypedValue<String> payload, Serializable currentWatermark,
                                        TypedValue<CursorStreamProvider> item) {
    return (Serializable) expressionLanguage
        .evaluate(watermarkExpression, getWatermarkDataType(), buildContext(payload, currentWatermark, item))
        .getValue();
  }

  /**
   * Uses the same context as the watermark; the result is coerced to a string id.
   */
  private String getIdentity(TypedValue<String> payload, Serializable currentWatermark, TypedValue<CursorStreamProvider> item) {
    return (String) expressionLanguage.evaluate(identityExpression, STRING, buildContext(payload, currentWatermark, item))
        .getValue();
  }

  /**
   * Type the body expression is evaluated to before it is consumed as a string.
   */
  protected DataType getRequestBodyDataType() {
    return JSON_STRING;
  }

  /**
   * Returns null when there is no body expression, which makes getRestRequestBuilder skip setBody.
   */
  private TypedValue<InputStream> getRequestBody(Serializable currentWatermark) {
    if (isNotBlank(requestBodyExpression)) {
      final TypedValue<?> body = expressionLanguage.evaluate(requestBodyExpression, getRequestBodyDataType(),
                                                             buildContext(null, currentWatermark, null));

      // The value is read fully as a string using the default response media type and its charset,
      // then encoded to bytes with the platform default charset; the data type from evaluation is
      // kept.
      final TypedValue<String> stringTypedValue =
          consumeStringAndClose(body.getValue(), getDefaultResponseMediaType(),
                                resolveCharset(empty(), getDefaultResponseMediaType()));
      return new TypedValue<>(new ByteArrayInputStream(stringTypedValue.getValue().getBytes()),
                              body.getDataType());
    }

    return null;
  }

  /**
   * Evaluates the items expression on the whole payload, then splits the result, where the default
   * [] turns a null result into zero items. Example: payload {files:[a,b]} with #[payload.files]
   * gives two items, each converted to a CursorStreamProvider.
   */
  private List<TypedValue<CursorStreamProvider>> getItems(TypedValue<String> payload, Serializable currentWatermark) {
    TypedValue<?> result = expressionLanguage.evaluate(itemsExpression, buildContext(payload, currentWatermark, null));

    final Iterator<TypedValue<?>> splitResult =
        expressionLanguage.split("#[payload default []]", buildSplitContext(result));

    // The lambda wraps a one-shot iterator, so this Iterable can be streamed only once, which is
    // all that is needed here.
    final Iterable<TypedValue<?>> iterable = () -> splitResult;
    return StreamSupport.stream(iterable.spliterator(), false)
        .map(com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils::getCursorStreamProviderValueFromSplitResult)
        .collect(Collectors.toList());

  }

  private TypedValue<CursorStreamProvider> getCursorStreamProviderValueFromSplitResult(TypedValue<?> typedValue) {
    if (typedValue.getValue() instanceof CursorStreamProvider) {
      return new TypedValue<>(((CursorStreamProvider) typedValue.getValue()), typedValue.getDataType());
    }

    if (typedValue.getValue() instanceof String) {
      return new TypedValue<>(new ByteArrayCursorStreamProvider(((String) typedValue.getValue()).getBytes()),
                              typedValue.getDataType());
    }

    throw new IllegalArgumentException("Could not create CursorStreamProvider for type: " + typedValue.getValue().getClass());
  }

  /**
   * Blank expressions count as absent and are skipped; any other expression must pass the engine's
   * validation, or start fails with the expression in the message.
   */
  private void validateExpression(final String expression) throws SourceStartingException {
    if (isBlank(expression)) {
      return;
    }

    final ValidationResult validationResult = expressionLanguage.validate(expression);
    if (!validationResult.isSuccess()) {
      throw new SourceStartingException(String.format("Expression is not valid: %s", expression));
    }
  }

  /**
   * Binds only payload, because the split expression reads nothing else.
   */
  private BindingContext buildSplitContext(TypedValue<?> payload) {
    return BindingContext.builder().addBinding("payload", payload).build();
  }

  /**
   * Payload and watermark are bound even when null. Item is bound only for per-item evaluation, so
   * it is absent while requests are built and items are extracted.
   */
  private BindingContext buildContext(TypedValue<?> payload, Serializable currentWatermark,
                                      TypedValue<CursorStreamProvider> item) {
    final BindingContext.Builder builder = BindingContext.builder().addBinding("payload", payload)
        .addBinding("watermark", TypedValue.of(currentWatermark))
        .addBinding("parameters", TypedValue.of(getParameterValues()));

    if (item != null) {
      builder.addBinding("item", item);
    }

    return builder.build();
  }

  @Override
  public void onRejectedItem(Result<InputStream, HttpResponseAttributes> result, SourceCallbackContext callbackContext) {
    // Closes the rejected item's stream so its cursor does not stay open.
    if (result.getOutput() != null) {
      RestSdkUtils.closeStream(result.getOutput());
    }

    LOGGER.debug("Item Rejected");
  }

  /**
   * Used both to parse responses and to decode the evaluated request body.
   */
  protected MediaType getDefaultResponseMediaType() {
    return MediaType.APPLICATION_JSON;
  }


}
