/*
 * Optional map of extra headers that a client operation sends with one request.
 */
package com.garletia.connectors.a2a.api.model.transport;

import org.mule.runtime.api.util.MultiMap;
import org.mule.sdk.api.annotation.param.Optional;
import org.mule.sdk.api.annotation.param.Parameter;
import org.mule.sdk.api.annotation.param.display.Summary;

/**
 * Per-request parameters of the client operations: extra headers sent with the request.
 */
public class RequestParameterGroup {

  @Parameter
  @Optional
  @Summary("Additional headers sent with this request")
  private MultiMap<String, String> additionalProperties;

  public MultiMap<String, String> getAdditionalProperties() {
    // Never returns null: when the parameter is unset it yields an empty MultiMap, so callers can
    // iterate over it without a check.
    return additionalProperties == null ? MultiMap.emptyMultiMap() : additionalProperties;
  }
}
