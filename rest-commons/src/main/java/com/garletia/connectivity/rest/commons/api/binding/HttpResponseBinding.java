package com.garletia.connectivity.rest.commons.api.binding;

/**
 * A binding that maps a response body to the operation's payload.
 */
public class HttpResponseBinding {

  private ParameterBinding body;

  public HttpResponseBinding setBodyBinding(String value) {
    // The key is always "body", and a later call replaces the earlier binding.
    this.body = new ParameterBinding("body", value);
    return this;
  }

  public ParameterBinding getBody() {
    // This is null until setBodyBinding is called.
    return body;
  }
}
