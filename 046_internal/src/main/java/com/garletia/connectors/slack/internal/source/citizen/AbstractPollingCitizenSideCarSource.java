package com.garletia.connectors.slack.internal.source.citizen;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.configuration.StreamingType;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.dw.CommonsExpressionLanguageValue;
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

import org.json.JSONObject;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.el.ValidationResult;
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

/**
 * Abstract source that defines a polling mechanism from an input api. This class offers some functionality like getting new
 * values, storing the Watermark and pushing the data to the runtime for processing. It is analogous to the functionality of
 * AbstractPollingSource and PollingSource.
 */
public abstract class AbstractPollingCitizenSideCarSource extends PollingSource<InputStream, HttpResponseAttributes> {

  @Config
  private RestConfiguration config;

  @Connection
  protected ConnectionProvider<RestConnection> connectionProvider;

  @Inject
  private ExpressionLanguage expressionLanguage;

  protected RestConnection connection;

  protected final String watermarkExpression;

  protected final String identityExpression;

  protected final String itemsExpression;

  protected final String requestBodyExpression;

  /**
   * Property that receives the expression to extract the element to be processed from the response payload
   *
   * @param itemsExpression expression to get the items from.
   * @param watermarkExpression expression over the watermark of the items used to determine what items must be returned once
   *        the source is restarted
   * @param identityExpression expression over resulting message that computes an identity object, used to determine if it has
   *        already been processed
   * @param requestBodyExpression expression to get the body to send on the operation call.
   */
  public AbstractPollingCitizenSideCarSource(String itemsExpression,
                                             String watermarkExpression,
                                             String identityExpression,
                                             String requestBodyExpression) {
    Objects.requireNonNull(watermarkExpression);
    Objects.requireNonNull(itemsExpression);
    this.watermarkExpression = watermarkExpression;
    this.identityExpression = identityExpression;
    this.itemsExpression = itemsExpression;
    this.requestBodyExpression = requestBodyExpression;
  }

  protected void doStop() {
    // The connection opened at start is released here; doStop relies on doStart having connected.
    connectionProvider.disconnect(connection);
  }

  /**
   * Method that return the {@link RequestParameterBinding} instance to execute the http request for the operation. Used to bind
   * the url params, query params and headers for the request.
   *
   * @return the new RequestParameterBinding with the values.
   */
  abstract protected RequestParameterBinding getParameterBinding();

  /**
   * Method that return the {@link MultiMap} instance with the parameters and their values. Used to evaluate all the parameters
   * values.
   *
   * @return the MultiMap with the values.
   */
  abstract protected MultiMap<String, TypedValue<?>> getParameterValues();

  /**
   * Abstract method that define the path for this operation. This case the subclass must define its own path
   *
   * @return path of the operation.
   */
  abstract protected String getPathTemplate();

  /**
   * Abstract method that is used to pass the path to the subclass to create the initial request builder.
   *
   * @param path url path parsed with the values for the params
   * @return the created {@link RestRequestBuilder}
   */
  abstract protected RestRequestBuilder getRequestBuilder(String path);


  @Override
  public void poll(PollContext<InputStream, HttpResponseAttributes> pollContext) {
    // An absent watermark becomes null, which the bindings read as "first poll" and which every
    // expression sees as the watermark variable.
    Serializable watermark = pollContext.getWatermark().orElse(null);

    // do the rest request to te defined api
    Result<TypedValue<String>, HttpResponseAttributes> result =
        RequestStreamingUtils.typed(RequestStreamingUtils.doRequestAndConsumeString(connection, config, getRestRequestBuilder(watermark),
                                                        getDefaultResponseMediaType()));

    // Items are derived from the whole response before any is accepted, so a failure in the items
    // expression or in sorting rejects the whole poll and no watermark moves.
    List<TypedValue<CursorStreamProvider>> pollItems = getItems(result.getOutput(), watermark);

    // Each item is offered with the watermark the request was built from, not one updated by
    // earlier items in this poll.
    pollItems.forEach(item -> pollContext.accept(getPollItemConsumer(watermark, result, item)));
  }

  private RestRequestBuilder getRestRequestBuilder(Serializable watermark) {
    // evaluate all the parameters bindings
    RequestParameterBinding parameterBinding = getParameterBinding();

    // create the rest request builder with the path
    RestRequestBuilder requestBuilder =
        getRequestBuilder(buildRequestPath(getPathTemplate(), parameterBinding.getUriParams(), watermark));

    // create the body for the request
    TypedValue<InputStream> requestBody = getRequestBody(watermark);
    if (requestBody != null) {
      requestBuilder.setBody(requestBody, StreamingType.AUTO);
    }

    // add the headers
    parameterBinding
        .getHeaders()
        .forEach(i -> requestBuilder.addHeader(i.getKey(), getParameterValue(i.getValue(), watermark)));

    // add the query parameters
    parameterBinding
        .getQueryParams()
        .forEach(i -> requestBuilder.addQueryParam(i.getKey(), getParameterValue(i.getValue(), watermark)));

    return requestBuilder;
  }

  /**
   * Creates and return a new consumer for the {@link PollItem}
   *
   * @param watermark the old watermark value used to generate the request
   * @param result original result obtained from the http call
   * @param item the item to be processed
   * @return the new consumer created.
   */
  private Consumer<PollContext.PollItem<InputStream, HttpResponseAttributes>> getPollItemConsumer(Serializable watermark,
                                                                                                  Result<TypedValue<String>, HttpResponseAttributes> result,
                                                                                                  TypedValue<CursorStreamProvider> item) {
    // The consumer runs only when the runtime takes the item, so result and item are captured here
    // and evaluated lazily.
    return pollItem -> {

      // turn the cursor stream provider to an input stream
      InputStream inputStreamTypedValue = FromCursorProviderInputStream.of(item.getValue());

      // build the result to be push to the runtime with the input stream
      Result<InputStream, HttpResponseAttributes> itemResult = Result
          .<InputStream, HttpResponseAttributes>builder()
          .output(inputStreamTypedValue)
          .attributes(result.getAttributes().orElse(null))
          .build();
      pollItem.setResult(itemResult);

      // evaluate the watermark expression if it exists and set the new watermark
      if (RestSdkUtils.isNotBlank(watermarkExpression)) {
        // The new watermark is computed per item from that item, so the runtime keeps the highest
        // value across the accepted items.
        pollItem.setWatermark(getItemWatermark(result.getOutput(), watermark, item));
      }

      // evaluate the identity expression, if empty it uses the default value
      if (RestSdkUtils.isNotBlank(identityExpression)) {
        // Without an identity expression no id is set and the runtime's own default identity
        // applies.
        pollItem.setId(getIdentity(result.getOutput(), watermark, item));
      }
    };
  }

  /**
   * Replaces the url parameter placeholders (ie: {id}) with the correct parameter value.
   *
   * @param pathTemplate path used which contains placeholders,
   * @param uriParams List of url parameter bindings to be evaluated.
   * @param watermark the old watermark value used to generate the request
   * @return the created path
   */
  private String buildRequestPath(final String pathTemplate,
                                  List<RequestParameterBinding.Binding> uriParams,
                                  Serializable watermark) {
    // With no URI params the template is returned unchanged, so any leftover placeholders stay in
    // the path.
    if (uriParams.isEmpty()) {
      return pathTemplate;
    }

    // get all the values from the bindings and put then in a map
    Map<String, String> uriParamValues = new HashMap<>();
    uriParams
        .forEach(i -> {
          // A duplicate key replaces the earlier value, so the last binding for a placeholder
          // wins.
          String s = uriParamValues.put(i.getKey(), getParameterValue(i.getValue(), watermark));
        });

    // replace the placeholder in the path to assemble the final url path
    String path = pathTemplate;
    for (String key : uriParamValues.keySet()) {
      // Replacement is literal and hits every occurrence; a key absent from the template is
      // ignored, and a null value would fail here.
      path = path.replace("{" + key + "}", uriParamValues.get(key));
    }
    return path;
  }

  /**
   * Return the value used in the http request This value is have two forms, or it is a expression or stays the same as the
   * passed string.
   *
   * @param expression String image of the value of the parameter, might be an expression or not.
   * @param watermark the old watermark value used to generate the request
   * @return the real value of the parameter.
   */
  private String getParameterValue(String expression, Serializable watermark) {
    // Plain strings pass through untouched; only expressions are evaluated, against the watermark
    // and parameters with no payload or item bound.
    if (!DwUtils.isExpression(expression)) {
      return expression;
    }

    // The cast relies on the STRING target type; a null result becomes a null header or query
    // value.
    return (String) expressionLanguage
        .evaluate(expression,
                  DataType.STRING,
                  buildContext(null, watermark, null))
        .getValue();
  }

  /**
   * @return the default watermark data type for this trigger.
   */
  protected DataType getWatermarkDataType() {
    return DataType.STRING;
  }

  /**
   * Evaluate the expression passed to generate the watermark value for the current {@link PollItem}.
   *
   * @param payload the payload of the original operation.
   * @param currentWatermark the watermark of the current {@link PollContext}
   * @param item the item that represents a single poll
   * @return the value of the new Watermark
   */
  private Serializable getItemWatermark(TypedValue<String> payload, Serializable currentWatermark,
                                        TypedValue<CursorStreamProvider> item) {
    // The cast holds only if the evaluated value is serializable, which the string data type given
    // by default ensures.
    return (Serializable) expressionLanguage.evaluate(watermarkExpression, getWatermarkDataType(),
                                                      buildContext(payload, currentWatermark, item)).getValue();
  }

  /**
   * Evaluate the expression passed to generate the identity for the current {@link PollItem}.
   *
   * @param payload the payload of the original operation.
   * @param currentWatermark the watermark of the current {@link PollContext}
   * @param item the item that represents a single poll
   * @return the value of the identity
   */
  private String getIdentity(TypedValue<String> payload, Serializable currentWatermark, TypedValue<CursorStreamProvider> item) {
    // Identity is evaluated as a string, for example an item ts of "1700000000.000100" is used as
    // is.
    return (String) expressionLanguage.evaluate(identityExpression, DataType.STRING, buildContext(payload, currentWatermark, item))
        .getValue();
  }

  /**
   * @return the default data type to assign to the request body.
   */
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }

  /**
   * Generate and assemble the request body for the http request
   *
   * @param currentWatermark the watermark of the current {@link PollContext}
   * @return A {@link InputStream} with the contents of the body.
   */
  private TypedValue<InputStream> getRequestBody(Serializable currentWatermark) {
    // A blank or null body expression means no body at all, rather than an empty one.
    if (RestSdkUtils.isNotBlank(requestBodyExpression)) {
      // get the value of the body
      TypedValue<?> body = expressionLanguage.evaluate(requestBodyExpression, getRequestBodyDataType(),
                                                       buildContext(null, currentWatermark, null));

      // get the string value of the body if its a cursor
      TypedValue<String> stringTypedValue = RestSdkUtils.consumeStringAndClose(body.getValue(), getDefaultResponseMediaType(),
                                                                               RestSdkUtils.resolveCharset(Optional.empty(),
                                                                                                           getDefaultResponseMediaType()));

      // The body is fully buffered and re-encoded with the platform default charset, keeping the
      // data type from the expression result.
      return new TypedValue<>(new ByteArrayInputStream(stringTypedValue.getValue().getBytes()), body.getDataType());
    }
    // Callers must treat null as "no body"; the request builder then sends none.
    return null;
  }

  /**
   * Split the response to get all the elements to be processed. Creates a new list which is ordered by the ts of them and
   * returns it.
   *
   * @param payload the payload of the original operation.
   * @param currentWatermark the watermark of the current {@link PollContext}
   * @return A List of the poll items to be processed.
   */
  private List<TypedValue<CursorStreamProvider>> getItems(TypedValue<String> payload, Serializable currentWatermark) {
    // take the payload value and get the list of messages
    TypedValue<?> result = expressionLanguage.evaluate(itemsExpression, buildContext(payload, currentWatermark, null));

    // split the result to get the collection of items
    Iterator<TypedValue<?>> splitResult =
        expressionLanguage.split("#[payload default []]", buildSplitContext(result));

    // convert all the items to a list and then order it by the value of the ts
    Iterable<TypedValue<?>> iterable = () -> splitResult;
    // Items are ordered by ascending ts so watermarks grow in order; every item must be a JSON
    // object with a numeric ts or the sort throws.
    return StreamSupport.stream(iterable.spliterator(), false)
        .map(RequestStreamingUtils::getCursorStreamProviderValueFromSplitResult)
        .sorted((firstItem, secondItem) -> {
          JSONObject firstJsonObject = new JSONObject(new CommonsExpressionLanguageValue(firstItem).asString(UTF_8));
          // Parsing ts as a double loses precision past about 16 digits, so two close ts strings
          // can compare equal; the sort is stable and then keeps split order.
          double valueOfTsForFirstItem =
              Double.parseDouble(firstJsonObject.toMap().get("ts").toString());

          JSONObject secondJsonObject = new JSONObject(new CommonsExpressionLanguageValue(secondItem).asString(UTF_8));
          double valueOfTsForSecondItem =
              Double.parseDouble(secondJsonObject.toMap().get("ts").toString());

          return Double.compare(valueOfTsForFirstItem, valueOfTsForSecondItem);
        })
        .collect(Collectors.toList());
  }

  /**
   * Transforms and return the given value to a {@link CursorStreamProvider}.
   *
   * @param typedValue with the value to be transformed.
   * @return the {@link TypedValue<CursorStreamProvider>} created.
   */
  private TypedValue<CursorStreamProvider> getCursorStreamProviderValueFromSplitResult(TypedValue<?> typedValue) {
    // Only cursor providers and strings are accepted; any other split value type fails the poll.
    if (typedValue.getValue() instanceof CursorStreamProvider) {
      return new TypedValue<CursorStreamProvider>((CursorStreamProvider) typedValue.getValue(), typedValue.getDataType());
    }
    if (typedValue.getValue() instanceof String) {
      // String items are copied as bytes in the platform default charset into an in-memory cursor.
      return new TypedValue<CursorStreamProvider>(new ByteArrayCursorStreamProvider(((String) typedValue.getValue()).getBytes()),
                                                  typedValue.getDataType());
    }
    throw new IllegalArgumentException("Could not create CursorStreamProvider for type: " + typedValue.getValue().getClass());
  }


  /**
   * Validate that the expression is valid.
   *
   * @param expression the expression to be validated
   * @throws SourceStartingException if the expression is not valid
   */
  protected void validateExpression(String expression) throws SourceStartingException {
    // Blank expressions are optional and skip validation.
    if (RestSdkUtils.isBlank(expression)) {
      return;
    }

    ValidationResult validationResult = expressionLanguage.validate(expression);
    if (!validationResult.isSuccess()) {
      // A bad expression stops the source from starting instead of failing on each poll.
      throw new SourceStartingException(String.format("Expression is not valid: %s", expression));
    }
  }

  private BindingContext buildSplitContext(TypedValue<?> payload) {
    // The split context binds only the items result as payload, so the split expression sees no
    // watermark or parameters.
    return BindingContext.builder()
        .addBinding("payload", payload)
        .build();
  }

  /**
   * Build a {@link BindingContext} with the variables that can be used in the expressions
   *
   * @param payload the payload of the original operation.
   * @param currentWatermark the watermark of the current {@link PollContext}
   * @param item the item that represents a single poll
   *
   * @return the created {@link BindingContext} with all the variables needed to evaluate expresions.
   */
  private BindingContext buildContext(TypedValue<?> payload, Serializable currentWatermark,
                                      TypedValue<CursorStreamProvider> item) {
    // Payload may be null, as for parameter and body evaluation; expressions using it then see
    // null.
    BindingContext.Builder builder = BindingContext.builder()
        .addBinding("payload", payload)
        .addBinding("watermark", TypedValue.of(currentWatermark))
        .addBinding("parameters", TypedValue.of(getParameterValues()));
    // The item binding exists only when evaluating per item, so item-based expressions fail
    // outside that.
    if (item != null) {
      builder.addBinding("item", item);
    }
    return builder.build();
  }

  @Override
  public void onRejectedItem(Result<InputStream, HttpResponseAttributes> result, SourceCallbackContext callbackContext) {
    // A rejected item is not processed, so its stream is closed here to release the cursor.
    if (result.getOutput() != null) {
      RestSdkUtils.closeStream(result.getOutput());
    }
  }

  /**
   * @return the media type to assume when resolving the encoding of the payload
   */
  protected MediaType getDefaultResponseMediaType() {
    return MediaType.APPLICATION_JSON;
  }
}
