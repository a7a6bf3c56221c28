package com.garletia.connectivity.rest.commons.api.data.sample;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.adapter.SdkResultAdapter;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base sample provider for REST connectors and operations.
 *
 * @param <T> the sample provider type
 * @param <A> the sample provider attributes
 */
public abstract class RestSampleDataProvider<T,A> implements SampleDataProvider<T,A> {

  private static final Logger LOGGER = LoggerFactory.getLogger(RestSampleDataProvider.class);

  @Config
  private RestConfiguration config;

  @Connection
  protected RestConnection connection;

  @Inject
  protected ExpressionLanguage expressionLanguage;

  /**
   * @return this class simple name
   */
  @Override
  public String getId() {
    // The id is the simple class name, so two providers with the same simple name in different
    // packages report the same id.
    return getClass().getSimpleName();
  }

  /**
   * Do the REST request using the parameter input values, and return the API response as Result.
   *
   * @return the API response
   * @throws SampleDataException if an error occurs executing the API request
   */
  @Override
  public Result<T,A> getSample() throws SampleDataException {
    // The request helper returns the runtime Result type, but this interface must return the SDK
    // Result type declared here.
    org.mule.runtime.extension.api.runtime.operation.Result<String, HttpResponseAttributes> resultCall = getResult();
    // The adapter converts between the two Result types; T and A are whatever the adapter yields
    // for a String payload with HttpResponseAttributes.
    Result<T,A> result = SdkResultAdapter.from(resultCall);
    return result;
  }

  /**
   * Do the REST request and read the response body as a String
   *
   * @return the API response
   */
  protected org.mule.runtime.extension.api.runtime.operation.Result<String, HttpResponseAttributes> getResult() {
    // The whole response body is read into a String. The default media type is passed along and
    // can be overridden by subclasses.
    return RequestStreamingUtils.doRequestAndConsumeString(this.connection, this.config, getRestRequestBuilder(), getDefaultResponseMediaType());
  }

  /**
   * @return the REST request path template
   */
  protected abstract String getPathTemplate();

  /**
   * @return the REST request builder, initialized with data from the corresponding operation method
   */
  protected abstract RestRequestBuilder getRequestBuilder(String requestPath);

  /**
   * @return the parameter binding descriptor for URI, header and query parameters.
   */
  protected abstract RequestParameterBinding getParameterBinding();

  /**
   * @return the method parameters values (typed-values) indexed by parameter name
   */
  protected abstract MultiMap<String, TypedValue<?>> getParameterValues();

  /**
   * @return the default response media type
   */
  protected MediaType getDefaultResponseMediaType() {
    // JSON unless a subclass overrides this.
    return MediaType.APPLICATION_JSON;
  }

  /**
   * Create a preliminary REST request. URI params are set in the request path, headers and query params are evaluated
   * and set in the request
   *
   * @return the REST request
   */
  private RestRequestBuilder getRestRequestBuilder() {
    RequestParameterBinding parameterBinding = getParameterBinding();
    // URI params must be resolved first because the builder is created from the finished path.
    // Headers and query params are added afterwards.
    RestRequestBuilder requestBuilder = getRequestBuilder(buildRequestPath(getPathTemplate(), parameterBinding.getUriParams()));
    // Each binding value is an expression that is evaluated now, before any response exists.
    parameterBinding.getHeaders().forEach(i -> requestBuilder.addHeader(i.getKey(), getParameterValue(i.getValue())));
    parameterBinding.getQueryParams().forEach(i -> requestBuilder.addQueryParam(i.getKey(), getParameterValue(i.getValue())));
    return requestBuilder;
  }

  /**
   * Return the request path replacing the user inputs from a template having the form
   *
   * <pre>
   * /path1/{uriParam1}/path2/{uriParam2}...
   * </pre>
   *
   * @param uriParams the parameter names and expressions
   * @return the request path
   */
  private String buildRequestPath(String pathTemplate, List<RequestParameterBinding.Binding> uriParams) {
    // With no URI params the template is returned unchanged and no expression is evaluated.
    if (uriParams.isEmpty())
      return pathTemplate;
    Map<String, String> uriParamValues = new HashMap<>();
    // If two bindings share a key, the later one overwrites the earlier one in the map.
    uriParams.forEach(i -> uriParamValues.put(i.getKey(), getParameterValue(i.getValue())));
    String path = pathTemplate;
    for (String key : uriParamValues.keySet()) {
      // String.replace is literal, not a regex, and it replaces every occurrence. For example,
      // "/Accounts/{Sid}" with Sid bound to "AC1" gives "/Accounts/AC1". Placeholders with no
      // binding stay in the path as they are.
      path = path.replace("{" + key + "}", uriParamValues.get(key));
    }
    return path;
  }

  /**
   * Evaluate and return the URI, header or query parameter.
   *
   * @param expression the expression
   * @return the parameter expression result converted to String
   */
  private String getParameterValue(String expression) {
    // The payload is bound to null because parameters are evaluated before the request. Since
    // buildContext is overridable, subclasses can add bindings such as "parameter". The result is
    // coerced to STRING.
    return (String) expressionLanguage.evaluate(expression, DataType.STRING, buildContext(null)).getValue();
  }

  /**
   * Create the expression language binding context with the payload
   *
   * @param payload the typed-value payload
   * @return the binding context with the available expression language parameters
   */
  protected BindingContext buildContext(TypedValue<?> payload) {
    // Only "payload" is bound here.
    BindingContext.Builder builder = BindingContext.builder().addBinding("payload", payload);
    return builder.build();
  }

}
