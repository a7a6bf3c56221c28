/*
 * Collects key/value bindings for a request's URI parameters, query parameters, headers and single
 * body, keeping them in call order. Every add and set method returns this, so calls chain.
 * getAllBindingExpressions flattens every value into one list for callers that must handle them
 * all.
 */
package com.garletia.connectivity.rest.commons.api.binding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bindings of a request's URI parameters, query parameters, headers and body.
 */
public class HttpRequestBinding {

  private final List<ParameterBinding> uriParams = new ArrayList<>();
  private final List<ParameterBinding> queryParams = new ArrayList<>();
  private final List<ParameterBinding> headers = new ArrayList<>();
  private ParameterBinding body;

  /**
   * Keys are not checked, so adding the same key twice keeps two bindings.
   */
  public HttpRequestBinding addUriParamBinding(String key, String value) {
    uriParams.add(new ParameterBinding(key, value));
    return this;
  }

  public HttpRequestBinding addQueryParamBinding(String key, String value) {
    queryParams.add(new ParameterBinding(key, value));
    return this;
  }

  public HttpRequestBinding addHeaderBinding(String key, String value) {
    headers.add(new ParameterBinding(key, value));
    return this;
  }

  /**
   * A second call replaces the earlier body, and the key is always "body".
   */
  public HttpRequestBinding setBodyBinding(String value) {
    this.body = new ParameterBinding("body", value);
    return this;
  }

  /**
   * This is the live list, so changes made through it change this binding.
   */
  public List<ParameterBinding> getUriParams() {
    return uriParams;
  }

  public List<ParameterBinding> getQueryParams() {
    return queryParams;
  }

  public List<ParameterBinding> getHeaders() {
    return headers;
  }

  public ParameterBinding getBody() {
    return body;
  }

  /**
   * Values come in the order URI parameters, query parameters, headers, body. The body is left out
   * when it was never set, and values may be null.
   */
  public List<String> getAllBindingExpressions() {
    List<String> all = new ArrayList<>();
    uriParams.forEach(b -> all.add(b.getValue()));
    queryParams.forEach(b -> all.add(b.getValue()));
    headers.forEach(b -> all.add(b.getValue()));
    if (body != null) {
      all.add(body.getValue());
    }
    return all;
  }
}
