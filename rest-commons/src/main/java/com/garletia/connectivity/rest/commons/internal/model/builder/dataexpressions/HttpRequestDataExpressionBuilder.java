/*
 * Gathers the path, method and bindings of a resolver request and builds them into one data
 * expression. The path is required, the method defaults to GET, and bindings are configured
 * through one shared binding builder.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.dataexpressions;

import com.garletia.connectivity.rest.commons.internal.model.dataexpressions.HttpRequestDataExpression;

import java.util.function.Consumer;

/**
 * Builds the request a resolver sends: path (with {name} placeholders), method and bindings.
 */
public class HttpRequestDataExpressionBuilder implements DataExpressionBuilder<HttpRequestDataExpression> {

  private String path;
  /**
   * Used when method is never called.
   */
  private String method = "GET";
  private final HttpRequestDataExpressionBindingBuilder bindingBuilder = new HttpRequestDataExpressionBindingBuilder();

  public HttpRequestDataExpressionBuilder path(String path) {
    this.path = path;
    return this;
  }

  public HttpRequestDataExpressionBuilder method(String method) {
    this.method = method;
    return this;
  }

  public HttpRequestDataExpressionBuilder bindings(Consumer<HttpRequestDataExpressionBindingBuilder> configurer) {
    // Repeated calls add to the same binding builder, so their arguments accumulate.
    configurer.accept(bindingBuilder);
    return this;
  }

  @Override
  public HttpRequestDataExpression build() {
    if (path == null) {
      // Only a missing path is checked; a method set to null passes through.
      throw new IllegalStateException("No request path given");
    }
    return new HttpRequestDataExpression(path, method, bindingBuilder.build());
  }
}
