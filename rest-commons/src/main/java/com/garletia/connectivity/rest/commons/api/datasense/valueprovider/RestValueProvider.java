package com.garletia.connectivity.rest.commons.api.datasense.valueprovider;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.inject.Inject;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.values.ValueResolvingException;

/**
 * HTTP implementation of {@link ValueProvider}s that triggers a request to obtain a list of {@link Value}s.
 */
public abstract class RestValueProvider implements ValueProvider {

  @Config
  private RestConfiguration config;

  @Connection
  protected RestConnection connection;

  @Inject
  private ExpressionLanguage expressionLanguage;

  protected final String itemsExpression;
  protected final String itemValueExpression;
  protected final String itemNameExpression;

  /**
   * Creates an instance of the {@link ValueProvider}
   *
   * @param itemsExpression A {@code ItemExpression} that must evaluate to an {@link java.util.Iterator} or
   *                        {@code Collection<T>} as well as {@code null} or some scalar type
   * @param itemValueExpression A {@code String} expression to be evaluated for the value of each {@link Value}
   * @param itemNameExpression A {@code String} expression to be evaluated for the name of each {@link Value}
   */
  public RestValueProvider(String itemsExpression, String itemValueExpression, String itemNameExpression) {
    // The items and value expressions are mandatory. The name expression may be null or blank, in
    // which case each value doubles as its display name.
    Objects.requireNonNull(itemsExpression);
    Objects.requireNonNull(itemValueExpression);

    this.itemsExpression = itemsExpression;
    this.itemValueExpression = itemValueExpression;
    this.itemNameExpression = itemNameExpression;
  }

  /**
   * Provides the {@link RequestParameterBinding} to be used in the request. Subclasses should override this method
   * to provide the parameter binding to use in the request.
   * @return A {@link RequestParameterBinding}
   */
  protected abstract RequestParameterBinding getParameterBinding();

  /**
   * Provides the level route relative to the {@code baseUri} specified in the {@link RestConnection} that is
   * to be called in order to retrieve the list of {@link Value}s. Subclasses should override this method in order to
   * provide this value.
   * 
   * @return A {@code String} with the full route to the value provider for the corresponding parameter.
   */
  protected abstract String getPathTemplate();

  /**
   * Gets a {@link RestRequestBuilder} to perform the request. Subclasses should override this method and provide
   * and return an implementation of {@link RestRequestBuilder}.
   * @param path Path to perform the request - No query params.
   * @return A {@link RestRequestBuilder}
   */
  protected abstract RestRequestBuilder getRequestBuilder(String path);

  /**
   * Gets the {@link RestRequestBuilder} with the bound query params and headers.
   * @return A {@link RestRequestBuilder}
   */
  private RestRequestBuilder getRestRequestBuilder() {
    RequestParameterBinding parameterBinding = getParameterBinding();
    // URI params are substituted into the template before the builder is created, since the
    // builder takes a path without query params. Headers and query params are then added to that
    // builder.
    RestRequestBuilder requestBuilder = getRequestBuilder(buildRequestPath(getPathTemplate(), parameterBinding.getUriParams()));
    parameterBinding.getHeaders().forEach(i -> requestBuilder.addHeader(i.getKey(), getParameterValue(i.getValue())));
    parameterBinding.getQueryParams().forEach(i -> requestBuilder.addQueryParam(i.getKey(), getParameterValue(i.getValue())));
    return requestBuilder;
  }

  /**
   * Builds the request path to perform a call to the {@link RestConnection#request(RestRequestBuilder, int, MediaType, StreamingHelper)}
   * method.
   *
   * @param pathTemplate Path template with URI params
   * @param uriParams Uri parameters to be evaluated in the path template.
   * @return A {@code String} with the path for the request
   */
  private String buildRequestPath(String pathTemplate, List<RequestParameterBinding.Binding> uriParams) {
    // With no URI params the template is returned as is, so any placeholders in it stay literal.
    if (uriParams.isEmpty())
      return pathTemplate;

    Map<String, String> uriParamValues = new HashMap<>();
    uriParams.forEach(i -> uriParamValues.put(i.getKey(), getParameterValue(i.getValue())));

    String path = pathTemplate;
    // Each {key} placeholder is replaced by its evaluated value. For example, template
    // /Accounts/{sid} with sid evaluating to AC1 gives /Accounts/AC1. A repeated key keeps the
    // last value put in the map. A null evaluation makes replace throw NullPointerException.
    for (String key : uriParamValues.keySet()) {
      path = path.replace("{" + key + "}", uriParamValues.get(key));
    }
    return path;
  }

  /**
   * Allows the evaluation of an expression.
   * @param expression Expression to be evaluated
   * @return A {@code String} with the result of evaluation of the {@code expression}
   */
  private String getParameterValue(String expression) {
    // Evaluated with no payload and no item, so these expressions can only read the parameter
    // binding.
    return (String) expressionLanguage
        .evaluate(expression, DataType.STRING, buildContext(null, null))
        .getValue();
  }

  /**
   * Builds a context to perform expression evaluation
   *
   * @param payload Payload to be evaluated in the {@code payload} reference. Can be null
   * @param item Payload to be evaluated in the {@code item} reference. Can be null
   * @return A {@link BindingContext}
   */
  private BindingContext buildContext(TypedValue<?> payload, TypedValue<CursorStreamProvider> item) {
    // payload is bound even when null, while item is bound only when given, so item is undefined
    // for the items and parameter expressions.
    BindingContext.Builder builder = BindingContext.builder()
        .addBinding("payload", payload)
        .addBinding("parameter", TypedValue.of(getParameterValues()));

    if (item != null) {
      builder.addBinding("item", item);
    }

    return builder.build();
  }

  /**
   * Gets the current parameter values
   * @return A {@link MultiMap}
   */
  protected abstract MultiMap<String, TypedValue<?>> getParameterValues();

  @Override
  public Set<Value> resolve() throws ValueResolvingException {
    // The whole response is consumed as a string, read with the subclass media type (JSON by
    // default).
    Result<String, HttpResponseAttributes> result = RequestStreamingUtils.doRequestAndConsumeString(connection, config, getRestRequestBuilder(), getDefaultResponseMediaType());
    // Collected in a HashSet, so the order of items in the response is not kept.
    Set<Value> values = new HashSet<>();
    for (TypedValue<CursorStreamProvider> item : getItems(RestSdkUtils.toPayloadTypedValue(result))) {

      String itemValue = evaluateExpressionOnItem(item, itemValueExpression);
      String itemName = itemValue;
      if (RestSdkUtils.isNotBlank(itemNameExpression)) {
        itemName = evaluateExpressionOnItem(item, itemNameExpression);
      }
      values.add(ValueBuilder.newValue(itemValue).withDisplayName(itemName).build());
    }

    return values;
  }

  /**
   * Evaluates an expression on the current item.
   * @param item Current item
   * @param expression Expression to be evaluated.
   * @return Result of the expression.
   */
  private String evaluateExpressionOnItem(TypedValue<CursorStreamProvider> item, String expression) {
    return (String) expressionLanguage.evaluate(
        expression,
        DataType.STRING,
        buildContext(null, item))
        .getValue();
  }

  /**
   * Loads the default expected {@link MediaType} for the response of the request body.
   * By default it's {@code application/json}.
   *
   * @return A {@link MediaType}.
   */
  protected MediaType getDefaultResponseMediaType() {
    return MediaType.APPLICATION_JSON;
  }

  /**
   * Gets a list of items to be used in the other expressions
   * @param payload Contains the payload of the response (no binary type is allowed)
   * @return A {@link List} of {@link TypedValue}s.
   */
  private List<TypedValue<CursorStreamProvider>> getItems(TypedValue<String> payload) {
    // The items expression sees the response body as payload.
    TypedValue<?> result = expressionLanguage.evaluate(itemsExpression, buildContext(payload, null));
    //In order to have an input stream cursor type
    Iterator<TypedValue<?>> splitResult = expressionLanguage.split("#[payload default []]", buildContext(result, null));
    Iterable<TypedValue<?>> iterable = () -> splitResult;
    return StreamSupport.stream(iterable.spliterator(), false)
      .map(RequestStreamingUtils::getCursorStreamProviderValueFromSplitResult)
      .collect(Collectors.toList());
  }

}
