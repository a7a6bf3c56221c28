/*
 * Polls a REST endpoint in one of two ways: through a strategy and request that a subclass
 * supplies, or by building each request from a path template, parameter bindings and an optional
 * body expression, then splitting the response into items with an expression. doStart validates
 * every expression, opens the connection and asks for the strategy. poll then takes the strategy
 * path when that strategy is non-null. On both paths, each item is offered to the poll context
 * with a result, a watermark and an id. On the expression path, the watermark and id come from
 * expressions evaluated against a context of payload, watermark, parameters and item. doStop
 * releases the connection opened in doStart.
 */
package com.garletia.connectivity.rest.commons.api.source;

import static com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils.closeStream;
import static com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils.consumeStringAndClose;
import static com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils.isNotBlank;
import static com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils.resolveCharset;
import static com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils.toPayloadTypedValue;
import static java.lang.String.format;
import static java.util.stream.StreamSupport.stream;
import static org.mule.runtime.api.metadata.TypedValue.of;
import static org.slf4j.LoggerFactory.getLogger;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.configuration.StreamingType;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.RestResponse;
import com.garletia.connectivity.rest.commons.api.error.SourceStartingException;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.DwUtils;
import com.garletia.connectivity.rest.commons.internal.util.FromCursorProviderInputStream;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectivity.rest.commons.internal.util.SplitPayloadUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;
import java.util.stream.Collectors;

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
import org.mule.runtime.extension.api.runtime.source.PollContext;
import org.mule.runtime.extension.api.runtime.source.PollingSource;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.slf4j.Logger;

/**
 * W is the watermark type used on the strategy path, reaching getRequest as Optional<W>; A is only
 * handed on as the strategy's second type argument.
 */
public abstract class RestPollingSource<C extends RestConnection, W extends Serializable, A>
    extends PollingSource<InputStream, HttpResponseAttributes> {

  private static final Logger LOGGER = getLogger(RestPollingSource.class);

  /**
   * Configuration passed along with the connection for each expression-driven request.
   */
  @Config
  private RestConfiguration config;

  /**
   * Opens the connection in doStart and disconnects it in doStop.
   */
  @Connection
  private ConnectionProvider<RestConnection> connectionProvider;

  /**
   * Validates and evaluates all expressions: items, watermark, identity, request body and binding
   * values.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Set in doStart; both poll paths send through it, so polling depends on start having run.
   */
  protected RestConnection connection;

  /**
   * Evaluated per item to give its watermark; the public constructor rejects null here and for
   * itemsExpression, while identity and body may be null.
   */
  protected final String watermarkExpression;
  protected final String identityExpression;
  protected final String itemsExpression;
  protected final String requestBodyExpression;
  /**
   * Non-null only when getRestPollingSourceStrategy is overridden to return one, and that alone
   * decides which poll path runs.
   */
  private RestPollingSourceStrategy<W, A> strategy;

  /**
   * For the older form: the subclass gives a strategy and the request of each poll instead.
   */
  protected RestPollingSource() {
    // pollWithStrategy never reads these fields, so this form works only through a strategy.
    this.watermarkExpression = null;
    this.identityExpression = null;
    this.itemsExpression = null;
    this.requestBodyExpression = null;
  }

  /**
   * Expression-driven form: items and watermark expressions are mandatory, identity and request
   * body optional.
   */
  public RestPollingSource(String itemsExpression, String watermarkExpression, String identityExpression,
                           String requestBodyExpression) {
    Objects.requireNonNull(watermarkExpression);
    Objects.requireNonNull(itemsExpression);
    this.watermarkExpression = watermarkExpression;
    this.identityExpression = identityExpression;
    this.itemsExpression = itemsExpression;
    this.requestBodyExpression = requestBodyExpression;
  }

  /**
   * Validation runs before connecting, so a malformed expression fails start with
   * SourceStartingException and no connection is opened.
   */
  protected void doStart() throws MuleException {
    validateExpression(watermarkExpression);
    validateExpression(identityExpression);
    validateExpression(itemsExpression);
    validateExpression(requestBodyExpression);

    // Binding values may be literals or expressions; only those DwUtils treats as expressions are
    // validated.
    for (String bindingExpression : getParameterBinding().getAllBindingExpressions()) {
      if (DwUtils.isExpression(bindingExpression)) {
        validateExpression(bindingExpression);
      }
    }

    connection = connectionProvider.connect();
    // Stays null with the default implementation, which sends poll down the path-template request.
    strategy = getRestPollingSourceStrategy();
  }

  /**
   * Returning null selects the expression-driven path; a subclass using the strategy path
   * overrides this and getRequest together.
   */
  protected RestPollingSourceStrategy<W, A> getRestPollingSourceStrategy() throws MuleException {
    return null;
  }

  /**
   * Called once per strategy poll with the last accepted watermark, empty before any item has been
   * accepted.
   */
  protected HttpRequest getRequest(Optional<W> lastWatermark) {
    return null;
  }

  protected ExpressionLanguage getExpressionLanguage() {
    return expressionLanguage;
  }

  protected void doStop() {
    connectionProvider.disconnect(connection);
  }

  /**
   * Called in doStart and again for every request built, so an override may return a fresh
   * instance each time.
   */
  protected RequestParameterBinding getParameterBinding() {
    return new RequestParameterBinding();
  }

  /**
   * Bound as "parameters" in every expression context, and called each time a context is built.
   */
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    return new MultiMap<>();
  }

  /**
   * Template whose {name} placeholders are replaced with resolved URI parameter values on the
   * expression path.
   */
  protected String getPathTemplate() {
    return null;
  }

  /**
   * Receives the resolved path; the returned builder then gets the body, headers and query params
   * added.
   */
  protected RestRequestBuilder getRequestBuilder(String path) {
    return null;
  }

  protected static TypedValue<?> getTypedValueOrNull(Object value) {
    return RestSdkUtils.getTypedValueOrNull(value);
  }

  /**
   * Names the trigger in log messages.
   */
  protected String getId() {
    return this.getClass().getSimpleName();
  }

  @Override
  public void poll(PollContext<InputStream, HttpResponseAttributes> pollContext) {
    if (strategy != null) {
      pollWithStrategy(pollContext);
      return;
    }
    // Null before the first accepted item; this single value is bound into every expression of
    // this poll.
    Serializable watermark = pollContext.getWatermark().orElse(null);
    Result<String, HttpResponseAttributes> result = null;
    // A failure here leaves result null, so the poll yields no items. Only token expiry is
    // reported to the runtime as a connection failure; other runtime exceptions are just logged.
    try {
      result = RequestStreamingUtils.doRequestAndConsumeString(connection, config,
                                                               getRestRequestBuilder(watermark),
                                                               getDefaultResponseMediaType());
    } catch (AccessTokenExpiredException e) {
      LOGGER.info(format("Trigger '%s': about to notify access token expiration to runtime...", getId()),
                  e);
      pollContext.onConnectionException(new ConnectionException(e));
      LOGGER.info(format("Trigger '%s': access token expiration notified to runtime.", getId()), e);
    } catch (MuleRuntimeException e) {
      LOGGER.warn(format("Trigger '%s': Mule runtime exception found while executing poll: '%s'", getId(), e.getMessage()),
                  e);
    }
    if (result != null) {
      TypedValue<String> fullResponse = toPayloadTypedValue(result);
      HttpResponseAttributes attributes = result.getAttributes().orElse(null);

      // Every item is evaluated with the full response as payload and the same poll-start
      // watermark.
      for (TypedValue<CursorStreamProvider> item : getItems(fullResponse, watermark)) {
        pollContext.accept(getPollItemConsumer(watermark, fullResponse, attributes, item));
      }
    }
  }

  /**
   * Sends the subclass's request and offers each item the strategy reads from the response, with
   * its id and watermark; a failed request is reported as a connection exception.
   */
  private void pollWithStrategy(PollContext<InputStream, HttpResponseAttributes> pollContext) {
    Optional<W> lastWatermark = pollContext.getWatermark();
    RestResponse response;
    try {
      // Blocks on the asynchronous send so the poll finishes before items are offered.
      response = connection.sendAsync(getRequest(lastWatermark), getDefaultResponseMediaType()).get();
    } catch (InterruptedException e) {
      // Restores the interrupt flag and ends this poll without reporting an error.
      Thread.currentThread().interrupt();
      return;
    } catch (ExecutionException e) {
      // Strips one extra wrapper when the future failed with a CompletionException, so the
      // reported connection exception carries the underlying cause.
      Throwable cause = e.getCause() instanceof CompletionException ? e.getCause().getCause() : e.getCause();
      pollContext.onConnectionException(new ConnectionException(cause.getMessage(), cause));
      return;
    }
    // Built once and shared by every item from this response.
    HttpResponseAttributes attributes = new HttpResponseAttributes(response.getStatusCode(),
                                                                   response.getHttpResponse().getReasonPhrase(),
                                                                   response.getHttpResponse().getHeaders());
    // The whole entity is read into a string before the strategy splits it into items.
    TypedValue<String> payload = consumeStringAndClose(response.getEntityContent(), response.getMediaType(),
                                                       response.getCharset());
    for (RestPollingSourceStrategy.Item<W> item : strategy.getItems(payload)) {
      pollContext.accept(pollItem -> {
        // Each item's string is encoded with the response charset into its own byte stream.
        pollItem.setResult(Result.<InputStream, HttpResponseAttributes>builder()
            .output(new ByteArrayInputStream(item.getValue().getValue().getBytes(response.getCharset())))
            .mediaType(response.getMediaType()).attributes(attributes).build());
        pollItem.setWatermark(item.getWatermark());
        pollItem.setId(item.getId());
      });
    }
  }

  /**
   * Builds one poll's request in this order: path from the template and URI params, optional body,
   * then headers and query params. Every binding value is resolved against the current watermark.
   */
  private RestRequestBuilder getRestRequestBuilder(Serializable watermark) {
    // Fetched once so the URI, header and query bindings all come from the same instance.
    RequestParameterBinding parameterBinding = getParameterBinding();
    RestRequestBuilder requestBuilder =
        getRequestBuilder(buildRequestPath(getPathTemplate(), parameterBinding.getUriParams(), watermark));

    TypedValue<InputStream> requestBody = getRequestBody(watermark);
    if (requestBody != null) {
      requestBuilder.setBody(requestBody, StreamingType.AUTO);
    }

    parameterBinding.getHeaders().forEach(header -> {
      requestBuilder.addHeader(header.getKey(), getParameterValue(header.getValue(), watermark));
    });
    parameterBinding.getQueryParams().forEach(queryParam -> {
      requestBuilder.addQueryParam(queryParam.getKey(), getParameterValue(queryParam.getValue(), watermark));
    });
    return requestBuilder;
  }

  /**
   * Runs when the poll context accepts one item; the item's cursor provider is wrapped as an
   * InputStream and keeps the item's media type.
   */
  private Consumer<PollContext.PollItem<InputStream, HttpResponseAttributes>> getPollItemConsumer(Serializable watermark,
                                                                                                  TypedValue<String> fullResponse,
                                                                                                  HttpResponseAttributes attributes,
                                                                                                  TypedValue<CursorStreamProvider> item) {
    return pollItem -> {
      TypedValue<InputStream> inputStreamTypedValue =
          new TypedValue<>(FromCursorProviderInputStream.of(item.getValue()), item.getDataType());
      Result<InputStream, HttpResponseAttributes> itemResult =
          Result.<InputStream, HttpResponseAttributes>builder()
              .output(inputStreamTypedValue.getValue())
              .mediaType(inputStreamTypedValue.getDataType().getMediaType())
              .attributes(attributes).build();

      pollItem.setResult(itemResult);
      // Watermark and id are set only when their expressions are not blank, and both are evaluated
      // with the item bound.
      if (isNotBlank(watermarkExpression)) {
        pollItem.setWatermark(getItemWatermark(fullResponse, watermark, item));
      }
      if (isNotBlank(identityExpression)) {
        pollItem.setId(getIdentity(fullResponse, watermark, item));
      }
    };
  }

  /**
   * Example: template /users/{id}/orders with a URI binding id resolving to 42 gives
   * /users/42/orders. Each replace hits every occurrence of that placeholder, and placeholders
   * without a binding stay as they are.
   */
  private String buildRequestPath(String pathTemplate, List<RequestParameterBinding.Binding> uriParams, Serializable watermark) {
    // With no URI params the template is returned unchanged, placeholders included.
    if (uriParams.isEmpty()) {
      return pathTemplate;
    } else {
      Map<String, String> uriParamValues = new HashMap<>();
      uriParams.forEach(uriParam -> {
        uriParamValues.put(uriParam.getKey(), getParameterValue(uriParam.getValue(), watermark));
      });

      String path = pathTemplate;
      for (String key : uriParamValues.keySet()) {
        path = path.replace("{" + key + "}", uriParamValues.get(key));
      }

      return path;
    }
  }

  /**
   * Literals pass through as is; expressions are evaluated to a string with a null payload, no
   * item, and the current watermark and parameters bound.
   */
  private String getParameterValue(String expression, Serializable watermark) {
    if (!DwUtils.isExpression(expression)) {
      return expression;
    } else {
      return (String) expressionLanguage.evaluate(expression, DataType.STRING, buildContext(null, watermark, null)).getValue();
    }
  }

  /**
   * Type the watermark expression's result is coerced to; override when watermarks are not
   * strings.
   */
  protected DataType getWatermarkDataType() {
    return DataType.STRING;
  }

  /**
   * Evaluated once per accepted item, so each item can carry its own watermark, for example a
   * timestamp field read from item.
   */
  private Serializable getItemWatermark(final TypedValue<?> payload, final Serializable currentWatermark,
                                        TypedValue<CursorStreamProvider> item) {
    return (Serializable) expressionLanguage
        .evaluate(watermarkExpression, getWatermarkDataType(), buildContext(payload, currentWatermark, item))
        .getValue();
  }

  private String getIdentity(final TypedValue<?> payload, final Serializable currentWatermark,
                             TypedValue<CursorStreamProvider> item) {
    return
        (String) expressionLanguage.evaluate(identityExpression, DataType.STRING, buildContext(payload, currentWatermark, item))
            .getValue();
  }

  /**
   * Type requested when evaluating the request body expression.
   */
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }

  /**
   * The expression result is read into a string and re-encoded as bytes with the charset resolved
   * from the default response media type, keeping the expression's data type. When the body
   * expression is blank the result is null and no body is set.
   */
  @SuppressWarnings("unchecked")
  private TypedValue<InputStream> getRequestBody(Serializable currentWatermark) {
    if (RestSdkUtils.isNotBlank(requestBodyExpression)) {
      TypedValue<?> body =
          expressionLanguage.evaluate(requestBodyExpression, getRequestBodyDataType(),
                                      buildContext(null, currentWatermark, null));
      TypedValue<String> stringTypedValue =
          consumeStringAndClose(body.getValue(), getDefaultResponseMediaType(),
                                resolveCharset(Optional.empty(), getDefaultResponseMediaType()));
      return new TypedValue<>(new ByteArrayInputStream(stringTypedValue.getValue()
          .getBytes(resolveCharset(Optional.empty(), getDefaultResponseMediaType()))), body.getDataType());
    }
    return null;
  }

  /**
   * Evaluates itemsExpression against the full response, splits the result and turns each element
   * into a cursor stream provider. The list is built in full before any item is accepted.
   */
  @SuppressWarnings("unchecked")
  private List<TypedValue<CursorStreamProvider>> getItems(final TypedValue<String> fullResponse,
                                                          final Serializable currentWatermark) {
    TypedValue<?> result = expressionLanguage.evaluate(itemsExpression, buildContext(fullResponse, currentWatermark, null));
    Iterator<TypedValue<?>> splitResult = SplitPayloadUtils.split(expressionLanguage, result, itemsExpression);
    Iterable<TypedValue<?>> iterable = () -> splitResult;

    return stream(iterable.spliterator(), false)
        .map(RequestStreamingUtils::getCursorStreamProviderValueFromSplitResult)
        .collect(Collectors.toList());
  }

  /**
   * Blank expressions are skipped, which lets the optional identity and body expressions pass.
   */
  private void validateExpression(String expression) throws SourceStartingException {
    if (RestSdkUtils.isBlank(expression)) {
      return;
    }
    ValidationResult validationResult = expressionLanguage.validate(expression);
    if (!validationResult.isSuccess()) {
      throw new SourceStartingException(format("Expression is not valid: %s", expression));
    }
  }

  /**
   * payload and watermark are bound even when null, and item only when given, so request-side
   * expressions cannot see an item.
   */
  private BindingContext buildContext(TypedValue<?> payload, Serializable currentWatermark,
                                      TypedValue<CursorStreamProvider> item) {
    BindingContext.Builder builder = BindingContext.builder()
        .addBinding("payload", payload)
        .addBinding("watermark", of(currentWatermark))
        .addBinding("parameters", of(getParameterValues()));

    if (item != null) {
      builder.addBinding("item", item);
    }

    return builder.build();
  }

  /**
   * Closes the stream of an item the runtime did not accept, so its content is not left open.
   */
  @Override
  public void onRejectedItem(Result<InputStream, HttpResponseAttributes> result, SourceCallbackContext callbackContext) {
    if (result.getOutput() != null) {
      closeStream(result.getOutput());
    }
    LOGGER.debug("Item Rejected");
  }

  /**
   * Governs how response content is handled and, on the expression path, the charset used to
   * encode the request body.
   */
  protected MediaType getDefaultResponseMediaType() {
    return MediaType.APPLICATION_JSON;
  }
}
