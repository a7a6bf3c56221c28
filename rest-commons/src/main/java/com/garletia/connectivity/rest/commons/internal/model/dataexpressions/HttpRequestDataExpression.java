/*
 * Performs one HTTP request whose response becomes the expression's value. evaluate takes the
 * configuration and connection from the context's properties. It then builds the request from the
 * connection's base URI, the path template with URI parameters filled in, and the headers and
 * query parameters from the bindings. Finally it sends the request and reads the response as a
 * string, with JSON as the default response media type. Every binding is itself an expression,
 * evaluated in the same context and turned into text by getParameterValue.
 */
package com.garletia.connectivity.rest.commons.internal.model.dataexpressions;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.internal.model.common.EvaluationContext;
import com.garletia.connectivity.rest.commons.internal.model.common.Expression;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.http.api.HttpConstants;

public class HttpRequestDataExpression implements DataExpression {

  private final String path;
  private final String method;
  /**
   * May be null; then the path template is used as written and no headers or query parameters are
   * added.
   */
  private final HttpRequestDataExpressionBinding bindings;

  public HttpRequestDataExpression(String path, String method, HttpRequestDataExpressionBinding bindings) {
    this.path = path;
    this.method = method;
    this.bindings = bindings;
  }

  @Override
  public Object evaluate(EvaluationContext evaluationContext) {
    RestConfiguration configuration =
        (RestConfiguration) evaluationContext.resolveProperty(EvaluationContext.PROPERTY_CONFIGURATION);
    RestConnection connection =
        (RestConnection) evaluationContext.resolveProperty(EvaluationContext.PROPERTY_CONNECTION);
    RestRequestBuilder restRequestBuilder = getRestRequestBuilder(evaluationContext);
    return RequestStreamingUtils
        .doRequestAndConsumeString(connection, configuration, restRequestBuilder, getDefaultResponseMediaType());
  }

  private MediaType getDefaultResponseMediaType() {
    return MediaType.APPLICATION_JSON;
  }

  private String getPathTemplate() {
    return path;
  }

  private Optional<HttpRequestDataExpressionBinding> getBindings() {
    return Optional.ofNullable(bindings);
  }

  private RestRequestBuilder getRestRequestBuilder(EvaluationContext evaluationContext) {
    String path = buildRequestPath(evaluationContext);
    RestConnection connection =
        (RestConnection) evaluationContext.resolveProperty(EvaluationContext.PROPERTY_CONNECTION);
    // The method name is upper-cased before the enum lookup, so "get" maps to GET; a name with no
    // matching constant makes valueOf throw IllegalArgumentException.
    RestRequestBuilder restRequestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.valueOf(method.toUpperCase()));
    // Headers are added before query parameters, each list in its own order, and every value
    // expression is evaluated now, while the request is built, not when this expression is
    // constructed.
    getBindings().ifPresent(httpRequestDataExpressionBinding -> {
      httpRequestDataExpressionBinding.getHeaders().forEach(header -> {
        restRequestBuilder.addHeader(header.getName(), getParameterValue(header.getValue(), evaluationContext));
      });
      httpRequestDataExpressionBinding.getQueryParameters().forEach(queryParameter -> {
        restRequestBuilder.addQueryParam(queryParameter.getName(), getParameterValue(queryParameter.getValue(),
                                                                                    evaluationContext));
      });
    });
    return restRequestBuilder;
  }

  private String buildRequestPath(EvaluationContext evaluationContext) {
    // With no URI parameters there is nothing to substitute, so the template is returned unchanged
    // and unencoded.
    if (bindings == null || bindings.getUriParameters().isEmpty()) {
      return getPathTemplate();
    } else {
      Map<String, String> uriParamValues = new HashMap<>();
      getBindings().ifPresent(httpRequestDataExpressionBinding -> httpRequestDataExpressionBinding.getUriParameters()
          .forEach(uriParameter -> {
            uriParamValues.put(uriParameter.getName(), getParameterValue(uriParameter.getValue(), evaluationContext));
          }));
      String path = getPathTemplate();
      // Every occurrence of "{name}" is replaced; values are URL-encoded before insertion,
      // and placeholders with no binding stay in the path.
      for (String key : uriParamValues.keySet()) {
        path = path.replace("{" + key + "}", encodeUriParameter(uriParamValues.get(key)));
      }
      return path;
    }
  }

  private static String encodeUriParameter(String value) {
    try {
      // URLEncoder does form encoding, which turns a space into "+"; swapping that for %20 gives
      // the path form. A literal plus was already encoded as %2B, so it is not affected: "a b+c/d"
      // becomes "a%20b%2Bc%2Fd".
      String encoded = URLEncoder.encode(value, "UTF-8").replace("+", "%20");
      // URLEncoder leaves dots alone, so a value of exactly "." or ".." would read as a dot
      // segment in the path; those become "%2E" and "%2E%2E", while "a.b" stays as it is.
      return ".".equals(encoded) || "..".equals(encoded) ? encoded.replace(".", "%2E") : encoded;
    } catch (UnsupportedEncodingException e) {
      // The Java platform always supports UTF-8, so this branch is not reached in practice.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Turns an expression result into request text, unwrapping a TypedValue first. Whole doubles
   * lose the fraction: 3.0 becomes "3" and 2.5 stays "2.5". Whole doubles beyond the int range
   * keep their full value. Other types throw, and a null result throws NullPointerException while
   * building the message.
   */
  private String getParameterValue(Expression expression, EvaluationContext evaluationContext) {
    Object result = expression.evaluate(evaluationContext);
    if (result instanceof TypedValue) {
      TypedValue<?> typedValue = (TypedValue<?>) result;
      result = typedValue.getValue();
    }
    if (result instanceof String) {
      return (String) result;
    } else if (result instanceof Integer) {
      return String.valueOf(result);
    } else if (result instanceof Double) {
      final Double doubleResult = (Double) result;
      // new BigDecimal keeps the exact double, so 1.0E10 gives "10000000000" instead of the
      // "1.0E10" that String.valueOf would produce.
      return doubleResult % 1.0 == 0 ? new BigDecimal(doubleResult).toBigInteger().toString() : String.valueOf(doubleResult);
    } else {
      throw new IllegalArgumentException(String.format("Expression '%s' did not return a String but `%s`", expression,
                                                       result.getClass().getSimpleName()));
    }
  }
}
