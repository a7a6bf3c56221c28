package com.garletia.connectivity.rest.commons.api.source;

import com.garletia.connectivity.rest.commons.api.binding.ParameterBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Expressions that give the URI parameters, query parameters and headers of a request a source,
 * sample data or value provider sends.
 */
public class RequestParameterBinding {

  /**
   * A name and the expression (or literal) giving its value.
   */
  public static class Binding extends ParameterBinding {

    public Binding(String key, String value) {
      super(key, value);
    }
  }

  private final List<Binding> uriParams = new ArrayList<>();
  private final List<Binding> queryParams = new ArrayList<>();
  private final List<Binding> headers = new ArrayList<>();

  public void addUriParamBinding(String key, String value) {
    uriParams.add(new Binding(key, value));
  }

  public void addQueryParamBinding(String key, String value) {
    queryParams.add(new Binding(key, value));
  }

  public void addHeaderBinding(String key, String value) {
    headers.add(new Binding(key, value));
  }

  public List<Binding> getUriParams() {
    // Returns the live list, so changes made through it change this binding too.
    return uriParams;
  }

  public List<Binding> getQueryParams() {
    return queryParams;
  }

  public List<Binding> getHeaders() {
    return headers;
  }

  public List<String> getAllBindingExpressions() {
    // Values only, without names: URI parameters first, then query parameters, then headers, each
    // in the order added.
    List<String> all = new ArrayList<>();
    uriParams.forEach(b -> all.add(b.getValue()));
    queryParams.forEach(b -> all.add(b.getValue()));
    headers.forEach(b -> all.add(b.getValue()));
    return all;
  }
}
