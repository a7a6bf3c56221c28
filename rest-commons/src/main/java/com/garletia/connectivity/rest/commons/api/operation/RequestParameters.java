package com.garletia.connectivity.rest.commons.api.operation;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Represents the parameters for the {@code request} operation: custom query parameters and headers,
 * added to the request as given. An operation takes it as a parameter group.
 */
public class RequestParameters {

  @Parameter
  @Optional
  @NullSafe
  @DisplayName("Custom query parameters")
  @Summary("Query parameters added to the request as given")
  private MultiMap<String, String> customQueryParams = new MultiMap<>();

  @Parameter
  @Optional
  @NullSafe
  @DisplayName("Custom headers")
  @Summary("Headers added to the request as given")
  private MultiMap<String, String> customHeaders = new MultiMap<>();

  public MultiMap<String, String> getCustomQueryParams() {
    return customQueryParams == null ? new MultiMap<>() : customQueryParams;
  }

  public MultiMap<String, String> getCustomHeaders() {
    return customHeaders == null ? new MultiMap<>() : customHeaders;
  }

  public void setCustomQueryParams(MultiMap<String, String> customQueryParams) {
    this.customQueryParams = customQueryParams;
  }
}
