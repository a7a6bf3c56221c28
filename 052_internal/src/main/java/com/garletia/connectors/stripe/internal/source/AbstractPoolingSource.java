/*
 * Polls a list endpoint, follows cursor pages while each response reports has_more, and hands
 * every list element to the Mule runtime as a separate poll item with its own watermark and
 * identity. Subclasses supply the path, the request builder, the query bindings and the values
 * that expressions see as "parameters". This base class evaluates DataWeave expressions against a
 * context of payload, watermark, parameters and, where given, item. doStart validates the
 * expressions, defaults created to the current time and opens the connection, which poll and
 * doStop then use, so doStart must run before any poll. All pages are collected first and then
 * accepted in reverse order.
 */
package com.garletia.connectors.stripe.internal.source;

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
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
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
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.internal.streaming.bytes.ByteArrayCursorStreamProvider;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.PollContext;
import org.mule.runtime.extension.api.runtime.source.PollingSource;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each emitted item is one list element as a stream, paired with the HTTP response attributes of
 * the page it came from.
 */
public abstract class AbstractPoolingSource extends PollingSource<TypedValue<InputStream>, HttpResponseAttributes> {

  private static final Logger LOGGER = LoggerFactory.getLogger(AbstractPoolingSource.class);
  @Config
  private RestConfiguration config;
  /**
   * The provider is used only twice: once in doStart to open the connection and once in doStop to
   * release it. Every poll in between reuses that one connection.
   */
  @Connection
  private ConnectionProvider<RestConnection> connectionProvider;

  /**
   * Injected by the runtime. It validates, evaluates and splits every expression this class uses.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Lower bound in epoch seconds, used only while the runtime holds no watermark. When it is left
   * unset, doStart fills it with the start time, so the first poll asks only for objects created
   * from that moment on.
   */
  @Parameter
  @Expression(ExpressionSupport.SUPPORTED)
  @DisplayName("Created")
  @Summary("Timestamp value as lower bound for new objects")
  @Optional
  protected Long created;

  /**
   * Its result is compared as text with "true", so paging continues only when the page's has_more
   * field renders exactly as true.
   */
  private static final String HAS_MORE_EXPRESSION = "#[payload.has_more]";

  /**
   * Cursor holding the id of the last item of the previous page. It is cleared at the start of
   * each poll and set before each follow-up request.
   */
  private String startingAfter;

  /**
   * Null until doStart runs. Subclasses read it to get the base URI.
   */
  protected RestConnection connection;
  /**
   * The watermark and items expressions are required by the constructor, while the identity and
   * request-body expressions may be null. Whenever a blank one is met later, its step is skipped.
   */
  protected final String watermarkExpression;
  protected final String identityExpression;
  protected final String itemsExpression;
  protected final String requestBodyExpression;

  public AbstractPoolingSource(String itemsExpression, String watermarkExpression, String identityExpression,
                               String requestBodyExpression) {
    Objects.requireNonNull(watermarkExpression);
    Objects.requireNonNull(itemsExpression);
    this.watermarkExpression = watermarkExpression;
    this.identityExpression = identityExpression;
    this.itemsExpression = itemsExpression;
    this.requestBodyExpression = requestBodyExpression;
  }

  /**
   * Validation runs before the connection is opened, so an invalid expression stops the source
   * from starting without leaving a connection open.
   */
  @Override
  protected void doStart() throws MuleException {
    validateExpression(watermarkExpression);
    validateExpression(identityExpression);
    validateExpression(itemsExpression);
    validateExpression(requestBodyExpression);
    // Only binding values that are expressions are checked. Literal values such as a limit of
    // "100" are skipped.
    for (String bindingExpression : getParameterBinding().getAllBindingExpressions()) {
      if (DwUtils.isExpression(bindingExpression)) {
        validateExpression(bindingExpression);
      }
    }

    if (created == null) {
      created = Instant.now().getEpochSecond();
    }

    connection = connectionProvider.connect();
  }

  @Override
  protected void doStop() {
    connectionProvider.disconnect(connection);
  }

  protected abstract MultiMap<String, TypedValue<?>> getParameterValues();

  protected abstract String getPathTemplate();

  protected abstract RestRequestBuilder getRequestBuilder(String path);

  /**
   * Example with a page limit of 3. The first request has no cursor. If it returns three items and
   * has_more is true, the id of the third item becomes starting_after for the next request. This
   * repeats until a page reports has_more as anything other than true, and every request uses the
   * same watermark.
   */
  @Override
  public void poll(PollContext<TypedValue<InputStream>, HttpResponseAttributes> pollContext) {
    Serializable watermark = pollContext.getWatermark().orElse(created);
    startingAfter = null;
    Result<TypedValue<String>, HttpResponseAttributes> result =
        RequestStreamingUtils.typed(RequestStreamingUtils.doRequestAndConsumeString(connection,
                                                        config,
                                                        getRestRequestBuilder(watermark, null),
                                                        getDefaultResponseMediaType()));

    List<Consumer<PollContext.PollItem<TypedValue<InputStream>, HttpResponseAttributes>>> allItems = new ArrayList<>(getPollItemConsumers(result, watermark));

    TypedValue<?> hasMore = expressionLanguage.evaluate(HAS_MORE_EXPRESSION, buildContext(result.getOutput(), watermark, null));

    while (hasMore.getValue().toString().equals("true")) {
      // The current page is split again here only to find its last element. This relies on a page
      // that reports has_more also carrying at least one item.
      List<TypedValue<CursorStreamProvider>> items = getItems(result.getOutput(), null);
      TypedValue<CursorStreamProvider> item = items.get(items.size() - 1);
      // The id is read with the item bound as payload. Quote characters are stripped in case it
      // renders as a JSON string.
      startingAfter = expressionLanguage.evaluate("#[payload.id]", buildContext(item, null, null)).getValue().toString().replaceAll("\"", "");
      result =
          RequestStreamingUtils.typed(RequestStreamingUtils.doRequestAndConsumeString(connection,
                                                          config,
                                                          getRestRequestBuilder(watermark, startingAfter),
                                                          getDefaultResponseMediaType()));

      allItems.addAll(getPollItemConsumers(result, watermark));

      hasMore = expressionLanguage.evaluate(HAS_MORE_EXPRESSION, buildContext(result.getOutput(), watermark, null));
    }

    // Walking from the end hands items to the runtime in the reverse of the order they arrived,
    // starting with the last item of the last page.
    ListIterator<Consumer<PollContext.PollItem<TypedValue<InputStream>, HttpResponseAttributes>>> iterator = allItems.listIterator(allItems.size());
    while (iterator.hasPrevious()) {
      pollContext.accept(iterator.previous());
    }
  }


  /**
   * Builds one consumer per list element. Nothing is emitted here; each consumer fills its poll
   * item only when the runtime calls it through accept.
   */
  private List<Consumer<PollContext.PollItem<TypedValue<InputStream>, HttpResponseAttributes>>> getPollItemConsumers(Result<TypedValue<String>, HttpResponseAttributes> result,
                                                                                                                    Serializable currentWatermark) {
    List<Consumer<PollContext.PollItem<TypedValue<InputStream>, HttpResponseAttributes>>> consumers = new ArrayList<>();
    for (TypedValue<CursorStreamProvider> item : getItems(result.getOutput(), currentWatermark)) {
      consumers.add(getPollItemConsumer(currentWatermark, result, item));
    }

    return consumers;
  }

  protected RequestParameterBinding getParameterBinding() {
    RequestParameterBinding parameterBinding = new RequestParameterBinding();
    // The watermark is used when the runtime has one; otherwise the configured created value is
    // sent.
    parameterBinding.addQueryParamBinding("created[gte]", "#[if (watermark == null) parameters.created else watermark]");
    parameterBinding.addQueryParamBinding("limit", "3");

    // This reads the field, which poll sets during paging and clears at the start of each poll.
    // getRestRequestBuilder also adds starting_after from its own argument.
    if (startingAfter != null) {
      parameterBinding.addQueryParamBinding("starting_after", startingAfter);
    }

    return parameterBinding;
  }

  /**
   * Resolves every URI, header and query binding with the same watermark, so all values in one
   * request agree. A body is attached only when the request-body expression yields one.
   */
  private RestRequestBuilder getRestRequestBuilder(Serializable watermark, String startingAfter) {
    RequestParameterBinding parameterBinding = getParameterBinding();
    RestRequestBuilder requestBuilder = getRequestBuilder(buildRequestPath(getPathTemplate(), parameterBinding.getUriParams(),
                                                                           watermark));
    TypedValue<InputStream> requestBody = getRequestBody(watermark);
    if (requestBody != null) {
      requestBuilder.setBody(requestBody, StreamingType.AUTO);
    }
    parameterBinding.getHeaders().forEach(i -> requestBuilder.addHeader(i.getKey(), getParameterValue(i.getValue(), watermark)));
    parameterBinding.getQueryParams().forEach(i -> requestBuilder.addQueryParam(i.getKey(),
                                                                                getParameterValue(i.getValue(), watermark)));

    // This argument shadows the field. Subclasses that override getParameterBinding do not read
    // the field, so this line is how the cursor reaches their requests.
    if (startingAfter != null) {
      requestBuilder.addQueryParam("starting_after", startingAfter);
    }

    return requestBuilder;
  }

  /**
   * Every item from a page shares that page's response attributes. The watermark and id are set
   * only when their expressions are non-blank, so without an identity expression the runtime gets
   * no id to deduplicate by.
   */
  private Consumer<PollContext.PollItem<TypedValue<InputStream>, HttpResponseAttributes>> getPollItemConsumer(Serializable watermark, Result<TypedValue<String>, HttpResponseAttributes> result, TypedValue<CursorStreamProvider> item) {
    return pollItem -> {
      TypedValue<InputStream> inputStreamTypedValue =
          new TypedValue<>(FromCursorProviderInputStream.of(item.getValue()), item.getDataType());
      Result<TypedValue<InputStream>, HttpResponseAttributes> itemResult =
          Result.<TypedValue<InputStream>, HttpResponseAttributes>builder()
              .output(inputStreamTypedValue)
              .attributes(result.getAttributes().orElse(null))
              .build();
      pollItem.setResult(itemResult);
      if (RestSdkUtils.isNotBlank(watermarkExpression)) {
        pollItem.setWatermark(getItemWatermark(result.getOutput(), watermark, item));
      }
      if (RestSdkUtils.isNotBlank(identityExpression)) {
        pollItem.setId(getIdentity(result.getOutput(), watermark, item));
      }
    };
  }

  /**
   * Example: the template "/items/{id}" with id bound to "abc" gives "/items/abc". A placeholder
   * with no binding stays in the path as it is.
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
   * Literal values are returned unchanged. Expressions are evaluated with no payload and the
   * watermark bound, and the result is coerced to a String.
   */
  private String getParameterValue(String expression, Serializable watermark) {
    if (!DwUtils.isExpression(expression)) {
      return expression;
    }

    return (String) expressionLanguage.evaluate(expression, DataType.STRING, buildContext(null, watermark, null)).getValue();
  }

  protected DataType getWatermarkDataType() {
    return DataType.STRING;
  }

  /**
   * Example: with the expression "#[item.created]" and an item whose created is 1700000000, the
   * watermark becomes "1700000000" in the data type the subclass chooses.
   */
  private Serializable getItemWatermark(TypedValue<String> payload, Serializable currentWatermark,
                                        TypedValue<CursorStreamProvider> item) {
    return (Serializable) expressionLanguage.evaluate(watermarkExpression, getWatermarkDataType(),
                                                      buildContext(payload, currentWatermark, item)).getValue();
  }

  private String getIdentity(TypedValue<String> payload, Serializable currentWatermark,
                             TypedValue<CursorStreamProvider> item) {
    return (String) expressionLanguage.evaluate(identityExpression, DataType.STRING, buildContext(payload, currentWatermark, item))
        .getValue();
  }

  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }

  /**
   * The evaluated body is read fully into a string using the charset resolved for the default
   * media type. It is then turned back into bytes with the platform default charset, so the
   * request always gets a fresh in-memory stream. The method returns null when there is no
   * expression, and the caller then sets no body.
   */
  private TypedValue<InputStream> getRequestBody(Serializable currentWatermark) {
    if (RestSdkUtils.isNotBlank(requestBodyExpression)) {
      TypedValue<?> body =
          expressionLanguage.evaluate(requestBodyExpression, getRequestBodyDataType(), buildContext(null, currentWatermark, null));

      TypedValue<String> stringTypedValue =
          RestSdkUtils.consumeStringAndClose(body.getValue(), getDefaultResponseMediaType(),
                                             RestSdkUtils.resolveCharset(java.util.Optional.empty(), getDefaultResponseMediaType()));
      return new TypedValue<>(new ByteArrayInputStream(stringTypedValue.getValue().getBytes()), body.getDataType());
    }
    return null;
  }

  /**
   * First the items expression picks the list out of the page, then the list is split into
   * elements. If the expression yields null, the "default []" makes this an empty list. Each
   * element is converted to a cursor stream provider so it can be read again later.
   */
  private List<TypedValue<CursorStreamProvider>> getItems(TypedValue<String> payload, Serializable currentWatermark) {
    TypedValue<?> result = expressionLanguage.evaluate(itemsExpression, buildContext(payload, currentWatermark, null));
    Iterator<TypedValue<?>> splitResult =
        expressionLanguage.split("#[payload default []]", buildSplitContext(result));

    Iterable<TypedValue<?>> iterable = () -> splitResult;
    return StreamSupport.stream(iterable.spliterator(), false)
        .map(RequestStreamingUtils::getCursorStreamProviderValueFromSplitResult)
        .collect(Collectors.toList());
  }

  private TypedValue<CursorStreamProvider> getCursorStreamProviderValueFromSplitResult(TypedValue<?> typedValue) {
    if (typedValue.getValue() instanceof CursorStreamProvider) {
      return new TypedValue<CursorStreamProvider>((CursorStreamProvider) typedValue.getValue(), typedValue.getDataType());
    }

    if (typedValue.getValue() instanceof String) {
      return new TypedValue<CursorStreamProvider>(new ByteArrayCursorStreamProvider(((String) typedValue.getValue()).getBytes()),
                                                  typedValue.getDataType());
    }

    throw new IllegalArgumentException("Could not create CursorStreamProvider for type: " + typedValue.getValue().getClass());
  }

  /**
   * A blank expression counts as absent and passes. Any other expression that fails validation
   * raises a SourceStartingException that names it.
   */
  private void validateExpression(String expression) throws SourceStartingException {
    if (RestSdkUtils.isBlank(expression)) {
      return;
    }

    ValidationResult validationResult = expressionLanguage.validate(expression);
    if (!validationResult.isSuccess()) {
      throw new SourceStartingException(String.format("Expression is not valid: %s", expression));
    }
  }

  private BindingContext buildSplitContext(TypedValue<?> payload) {
    return BindingContext.builder()
        .addBinding("payload", payload)
        .build();
  }

  /**
   * The parameter values are rebuilt on every call, so each expression sees the subclass's current
   * field values. The item is bound only when one is given.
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
   * A rejected item is never read by the flow, so its stream is closed here to release it.
   */
  @Override
  public void onRejectedItem(Result<TypedValue<InputStream>, HttpResponseAttributes> result,
                             SourceCallbackContext callbackContext) {
    if (result.getOutput() != null) {
      RestSdkUtils.closeStream(result.getOutput().getValue());
    }
    LOGGER.debug("Item Rejected");
  }

  /**
   * Used both to parse every response and to read back the evaluated request body.
   */
  protected MediaType getDefaultResponseMediaType() {
    return MediaType.APPLICATION_JSON;
  }
}
