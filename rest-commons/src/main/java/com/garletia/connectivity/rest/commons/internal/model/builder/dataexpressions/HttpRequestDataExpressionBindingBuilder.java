/*
 * Collects the headers, query parameters and URI parameters of a request into one binding object.
 * Each add method builds an argument through its callback, then appends it to the matching list of
 * that object, and build hands back that object itself.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.dataexpressions;

import com.garletia.connectivity.rest.commons.internal.model.dataexpressions.BindingArgument;
import com.garletia.connectivity.rest.commons.internal.model.dataexpressions.HttpRequestDataExpressionBinding;

import java.util.List;
import java.util.function.Consumer;

/**
 * Builds the headers, query parameters and URI parameters of a resolver's request.
 */
public class HttpRequestDataExpressionBindingBuilder {

  /**
   * Created once; build returns this same instance, so adding after build changes the binding
   * already returned.
   */
  private final HttpRequestDataExpressionBinding binding = new HttpRequestDataExpressionBinding();

  public HttpRequestDataExpressionBindingBuilder header(String name, Consumer<BindingArgumentBuilder> configurer) {
    // Appends straight into the list the binding returns, so that list must be modifiable.
    return add(binding.getHeaders(), name, configurer);
  }

  public HttpRequestDataExpressionBindingBuilder queryParameter(String name, Consumer<BindingArgumentBuilder> configurer) {
    return add(binding.getQueryParameters(), name, configurer);
  }

  public HttpRequestDataExpressionBindingBuilder uriParameter(String name, Consumer<BindingArgumentBuilder> configurer) {
    return add(binding.getUriParameters(), name, configurer);
  }

  private HttpRequestDataExpressionBindingBuilder add(List<BindingArgument> to, String name,
                                                      Consumer<BindingArgumentBuilder> configurer) {
    BindingArgumentBuilder builder = new BindingArgumentBuilder(name);
    // The callback must set the value expression, or the build on the next line fails.
    configurer.accept(builder);
    // Arguments keep the order they were added in, and a repeated name is added again, not
    // replaced.
    to.add(builder.build());
    return this;
  }

  public HttpRequestDataExpressionBinding build() {
    return binding;
  }
}
