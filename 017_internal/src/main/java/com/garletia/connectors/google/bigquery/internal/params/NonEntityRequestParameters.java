/*
 * Holds user-supplied query parameters and headers that RestRequestBuilder copies into each
 * request built with them.
 */
package com.garletia.connectors.google.bigquery.internal.params;

import java.util.HashMap;
import java.util.Map;

import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * Extra query parameters and headers sent with a request.
 */
public class NonEntityRequestParameters {

  /**
   * Optional and NullSafe, so an omitted map arrives empty rather than null.
   */
  @Parameter
  @Optional
  @NullSafe
  private Map<String, String> customQueryParams = new HashMap<>();

  @Parameter
  @Optional
  @NullSafe
  private Map<String, String> customHeaders = new HashMap<>();

  public Map<String, String> getCustomQueryParams() {
    // A fresh empty map guards callers if the field is null, but anything put into that map is not
    // kept.
    return customQueryParams == null ? new HashMap<>() : customQueryParams;
  }

  public Map<String, String> getCustomHeaders() {
    return customHeaders == null ? new HashMap<>() : customHeaders;
  }
}
