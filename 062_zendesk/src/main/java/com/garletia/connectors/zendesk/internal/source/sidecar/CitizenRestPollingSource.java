/*
 * Polls a REST endpoint once per poll cycle, splits the response into items, and hands each item
 * to the poll context with an optional watermark and identity. Subclasses supply the path
 * template, the request builder, the parameter bindings and the parameter values. The base class
 * evaluates every expression against bindings named payload, watermark, parameters and, per item,
 * item. doStart validates the expressions and then opens the connection that poll uses and doStop
 * releases, so polling has to happen between those two calls. The watermark the context currently
 * holds feeds the path, headers, query parameters and body of each request.
 */
package com.garletia.connectors.zendesk.internal.source.sidecar;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.configuration.StreamingType;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.SourceStartingException;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.DwUtils;
import com.garletia.connectivity.rest.commons.internal.util.FromCursorProviderInputStream;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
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
import org.mule.sdk.api.runtime.source.PollContext;
import org.mule.sdk.api.runtime.source.PollingSource;
import org.mule.sdk.api.runtime.source.SourceCallbackContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Polling source that requests a REST resource and emits each item selected by the items expression.
 */
public abstract class CitizenRestPollingSource extends PollingSource<InputStream, Void> {

  private static final Logger LOGGER = LoggerFactory.getLogger(CitizenRestPollingSource.class);

  /**
   * Runtime configuration passed along when each poll request is executed.
   */
  @Config
  private RestConfiguration config;

  /**
   * Provider that opens the connection in doStart and releases it in doStop.
   */
  @Connection
  private ConnectionProvider<RestConnection> connectionProvider;

  /**
   * Injected evaluator used for validation, evaluation and splitting of all expressions below.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Null until doStart connects; subclasses read the base URI from it when building requests.
   */
  protected RestConnection connection;

  /**
   * Expressions in the expression-language form used below; the identity and request body
   * expressions may be null or blank, in which case they are skipped.
   */
  protected final String watermarkExpression;
  protected final String identityExpression;
  protected final String itemsExpression;
  protected final String requestBodyExpression;

  public CitizenRestPollingSource(String itemsExpression, String watermarkExpression, String identityExpression,
      String requestBodyExpression) {
    // Only the watermark and items expressions must be non-null; a blank watermark expression is
    // still accepted and simply sets no per-item watermark.
    Objects.requireNonNull(watermarkExpression);
    Objects.requireNonNull(itemsExpression);
    this.watermarkExpression = watermarkExpression;
    this.identityExpression = identityExpression;
    this.itemsExpression = itemsExpression;

    this.requestBodyExpression = requestBodyExpression;
  }

  @Override
  protected void doStart() throws MuleException {

    // Validate expressions
    validateExpression(watermarkExpression);
    // validateExpression returns early on null or blank input, which is what makes the identity
    // and body expressions optional.
    validateExpression(identityExpression);
    validateExpression(itemsExpression);
    validateExpression(requestBodyExpression);

    // Validate parameter binding expressions
    for (String bindingExpression : getParameterBinding().getAllBindingExpressions()) {
      // Literal binding values are not expressions, so they are skipped here and used verbatim at
      // request time.
      if (DwUtils.isExpression(bindingExpression)) {
        validateExpression(bindingExpression);
      }
    }

    // Connecting last means an invalid expression fails startup before any connection is opened.
    connection = connectionProvider.connect();
  }

  @Override
  protected void doStop() {
    connectionProvider.disconnect(connection);
  }

  /**
   * Called once during startup for validation and again on every poll to build the request.
   */
  protected abstract RequestParameterBinding getParameterBinding();

  /**
   * Values exposed to expressions under the binding name parameters; rebuilt on every evaluation.
   */
  protected abstract MultiMap<String, TypedValue<?>> getParameterValues();

  /**
   * Template whose {key} placeholders are replaced by URI parameter bindings.
   */
  protected abstract String getPathTemplate();

  /**
   * Receives the path with URI parameters already substituted.
   */
  protected abstract RestRequestBuilder getRequestBuilder(String path);

  @Override
  public void poll(PollContext<InputStream, Void> pollContext) {
    // The watermark is null on the first poll, so binding expressions must handle a missing
    // watermark.
    Serializable watermark = pollContext.getWatermark().orElse(null);

    RestRequestBuilder requestBuilder = getRestRequestBuilder(watermark);

    // The response is read fully into a string so the payload can be evaluated repeatedly: once
    // for the items, then again for each item's watermark and identity.
    final Result<TypedValue<String>, HttpResponseAttributes> originalResult =
        RequestStreamingUtils.typed(RequestStreamingUtils.doRequestAndConsumeString(connection, config, requestBuilder, getDefaultResponseMediaType()));
    // Only the media type and output are carried over; the HTTP response attributes are not passed
    // on.
    final org.mule.sdk.api.runtime.operation.Result<TypedValue<String>, Void> result =
        org.mule.sdk.api.runtime.operation.Result.<TypedValue<String>, Void>builder()
            .mediaType(originalResult.getMediaType().orElse(null))
            .output(originalResult.getOutput())
            .build();

    // All items are collected before the first one is offered to the poll context.
    List<TypedValue<CursorStreamProvider>> items = getItems(result.getOutput(), watermark);
    for (TypedValue<CursorStreamProvider> item : items) {
      pollContext.accept(getPollItemConsumer(watermark, result, item));
    }
  }

  /**
   * Builds the path first, then sets the body, headers and query parameters, all evaluated against
   * the watermark held at the start of this poll.
   */
  private RestRequestBuilder getRestRequestBuilder(Serializable watermark) {
    RequestParameterBinding parameterBinding = getParameterBinding();

    RestRequestBuilder requestBuilder =
        getRequestBuilder(buildRequestPath(getPathTemplate(), parameterBinding.getUriParams(), watermark));

    TypedValue<InputStream> requestBody = getRequestBody(watermark);
    // A null body means no body expression was configured, so the request is sent without one.
    if (requestBody != null) {
      requestBuilder.setBody(requestBody, StreamingType.AUTO);
    }

    parameterBinding.getHeaders()
        .forEach(binding -> requestBuilder.addHeader(binding.getKey(), getParameterValue(binding.getValue(), watermark)));

    parameterBinding.getQueryParams()
        .forEach(binding -> requestBuilder.addQueryParam(binding.getKey(),
                                                         getParameterValue(binding.getValue(), watermark)));
    return requestBuilder;
  }

  private Consumer<PollContext.PollItem<InputStream, Void>> getPollItemConsumer(Serializable watermark,
                                                                                org.mule.sdk.api.runtime.operation.Result<TypedValue<String>, Void> result,
                                                                                TypedValue<CursorStreamProvider> item) {
    // The consumer defers creating the item stream and evaluating the watermark and identity until
    // the context invokes it for this item.
    return pollItem -> {
      InputStream itemStream = FromCursorProviderInputStream.of(item.getValue());
      org.mule.sdk.api.runtime.operation.Result<InputStream, Void> itemResult =
          org.mule.sdk.api.runtime.operation.Result.<InputStream, Void>builder().output(itemStream).build();
      pollItem.setResult(itemResult);

      // With a blank watermark expression the item carries no watermark, so the context never gets
      // a value to advance from.
      if (RestSdkUtils.isNotBlank(watermarkExpression)) {
        pollItem.setWatermark(getItemWatermark(result.getOutput(), watermark, item));
      }

      if (RestSdkUtils.isNotBlank(identityExpression)) {
        pollItem.setId(getIdentity(result.getOutput(), watermark, item));
      }
    };
  }

  /**
   * Build a path from an expression like {userId}, and a map of existing parameters
   * 
   * @param pathTemplate               The basic 'raw' path to start a request
   * @param parameterBindings          Special bindings/parameters that need to be substituted into the basic path provided
   *                                   above.
   * @param currentWatermark           The watermark available to the binding expressions
   * @return the path with its URI parameters substituted
   */
  private String buildRequestPath(String pathTemplate, List<RequestParameterBinding.Binding> parameterBindings,
                                  Serializable currentWatermark) {
    // With no URI bindings, the template is returned unchanged.
    if (parameterBindings.isEmpty()) {
      return pathTemplate;
    }
    Map<String, String> uriParams = new HashMap<>();
    parameterBindings.forEach(binding -> uriParams.put(binding.getKey(),
                                                       getParameterValue(binding.getValue(), currentWatermark)));

    String path = pathTemplate;
    for (String key : uriParams.keySet()) {
      // For example, the template "/users/{id}" with a binding id whose value is "42" becomes
      // "/users/42"; placeholders with no binding stay as written.
      path = path.replace("{" + key + "}", uriParams.get(key));
    }

    return path;
  }

  private String getParameterValue(String expression, Serializable currentWatermark) {
    // Non-expression values are returned as literal strings.
    if (!DwUtils.isExpression(expression)) {
      return expression;
    }

    // Payload and item are bound to null here because the request is built before any response
    // exists; only watermark and parameters are meaningful.
    TypedValue<?> value = expressionLanguage.evaluate(expression, DataType.STRING, buildContext(null, currentWatermark, null));
    return (String) value.getValue();
  }

  /**
   * Type the watermark expression's result is coerced to; subclasses may override it.
   */
  protected DataType getWatermarkDataType() {
    return DataType.STRING;
  }

  private Serializable getItemWatermark(TypedValue<String> payload, Serializable currentWatermark,
                                        TypedValue<CursorStreamProvider> item) {
    // Evaluated per item, with the whole response as payload and the current item bound as item.
    TypedValue<?> value =
        expressionLanguage.evaluate(watermarkExpression, getWatermarkDataType(), buildContext(payload, currentWatermark, item));
    return (Serializable) value.getValue();
  }

  private String getIdentity(TypedValue<String> payload, Serializable currentWatermark, TypedValue<CursorStreamProvider> item) {
    TypedValue<?> value = expressionLanguage.evaluate(identityExpression, DataType.STRING,
                                                      buildContext(payload, currentWatermark, item));
    return (String) value.getValue();
  }

  /**
   * Type the request body expression's result is coerced to before it is re-encoded.
   */
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }

  private TypedValue<InputStream> getRequestBody(Serializable currentWatermark) {
    if (RestSdkUtils.isNotBlank(requestBodyExpression)) {
      TypedValue<?> body = expressionLanguage.evaluate(requestBodyExpression, getRequestBodyDataType(),
                                                       buildContext(null, currentWatermark, null));

      // Convert to String, and back to bytes, in the charset of the body's data type (else the
      // default one), so the bytes match the data type that is kept.
      final Charset charset = RestSdkUtils.resolveCharset(Optional.of(body.getDataType().getMediaType()),
                                                          getDefaultResponseMediaType());
      final TypedValue<String> stringTypedValue =
          RestSdkUtils.consumeStringAndClose(body.getValue(),
                                             getDefaultResponseMediaType(),
                                             charset);

      // The re-encoded bytes are wrapped with the body's own data type, so the request carries its
      // media type.
      return new TypedValue(new ByteArrayInputStream(stringTypedValue.getValue().getBytes(charset)), body.getDataType());
    }
    return null;
  }

  private List<TypedValue<CursorStreamProvider>> getItems(TypedValue<String> payload, Serializable currentWatermark) {
    // The items expression picks the list of items out of the response before it is split.
    final TypedValue<?> result =
        expressionLanguage.evaluate(itemsExpression, buildContext(payload, currentWatermark, null));

    // Splitting "payload default []" makes a null result produce no items instead of failing; each
    // split element is then turned into a cursor stream provider.
    final Iterable<TypedValue<?>> iterable =
        () -> expressionLanguage.split("#[payload default []]", buildSplitContext(result));
    return StreamSupport.stream(iterable.spliterator(), false)
        .map(RequestStreamingUtils::getCursorStreamProviderValueFromSplitResult)
        .collect(Collectors.toList());
  }

  private TypedValue<CursorStreamProvider> getCursorStreamProviderValueFromSplitResult(TypedValue<?> typedValue) {
    if (typedValue.getValue() instanceof CursorStreamProvider) {
      return new TypedValue((CursorStreamProvider) typedValue.getValue(), typedValue.getDataType());
    } else if (typedValue.getValue() instanceof String) {
      return new TypedValue(new ByteArrayCursorStreamProvider(((String) typedValue.getValue()).getBytes()),
                            typedValue.getDataType());
    } else {
      throw new IllegalArgumentException("Could not create CursorStreamProvider for type: " + typedValue.getValue().getClass());
    }
  }

  private void validateExpression(String expression) throws SourceStartingException {
    // Blank or null expressions are treated as not configured and pass validation.
    if (RestSdkUtils.isBlank(expression)) {
      return;
    }

    ValidationResult validationResult = expressionLanguage.validate(expression);
    // Any invalid expression aborts startup with an error that names the expression.
    if (!validationResult.isSuccess()) {
      throw new SourceStartingException(String.format("Expression is not valid: %s", expression));
    }
  }

  private BindingContext buildSplitContext(TypedValue<?> payload) {
    // Only payload is bound here, because the split expression refers to nothing else.
    return BindingContext.builder().addBinding("payload", payload).build();
  }

  private BindingContext buildContext(TypedValue<?> payload, Serializable currentWatermark,
                                      TypedValue<CursorStreamProvider> item) {
    // The watermark is bound even when it is null, which lets expressions test "watermark ==
    // null"; parameters are fetched from the subclass on each call.
    BindingContext.Builder builder =
        BindingContext.builder().addBinding("payload", payload).addBinding("watermark", TypedValue.of(currentWatermark))
            .addBinding("parameters", TypedValue.of(getParameterValues()));

    // Item is bound only for per-item evaluations, namely the watermark and identity expressions.
    if (item != null) {
      builder.addBinding("item", item);
    }

    return builder.build();
  }

  @Override
  public void onRejectedItem(org.mule.sdk.api.runtime.operation.Result<InputStream, Void> result,
                             SourceCallbackContext callbackContext) {

    // Closing the rejected item's stream releases the buffer behind it; the item is otherwise only
    // logged at debug level.
    if (result.getOutput() != null) {
      RestSdkUtils.closeStream(result.getOutput());
    }

    LOGGER.debug("Item Rejected");
  }

  /**
   * Media type used to decode responses and as the charset fallback when re-encoding the request
   * body.
   */
  protected MediaType getDefaultResponseMediaType() {
    return MediaType.APPLICATION_JSON;
  }

}
