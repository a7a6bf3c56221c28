/*
 * Groups the argument lists for the three places a resolver's request takes values from: headers,
 * query parameters and URI parameters. Each getter returns the live list, so callers fill it by
 * adding to it directly.
 */
package com.garletia.connectivity.rest.commons.internal.model.dataexpressions;

import java.util.ArrayList;
import java.util.List;

/**
 * The headers, query parameters and URI parameters of a request a resolver sends.
 */
public class HttpRequestDataExpressionBinding {

  private final List<BindingArgument> headers = new ArrayList<>();
  private final List<BindingArgument> queryParameters = new ArrayList<>();
  private final List<BindingArgument> uriParameters = new ArrayList<>();

  public List<BindingArgument> getHeaders() {
    return headers;
  }

  public List<BindingArgument> getQueryParameters() {
    return queryParameters;
  }

  public List<BindingArgument> getUriParameters() {
    return uriParameters;
  }
}
