package com.garletia.connectivity.rest.commons.api.operation;

import org.mule.runtime.api.util.MultiMap;

/**
 * Represents the parameters for the {@code request} operation
 */
public interface RequestParameters {

  /**
   * Unfolds a map of custom query parameters from the operation parameter
   * @return A {@link MultiMap} of query parameters.
   */
  MultiMap<String, String> getCustomQueryParams();

  /**
   * Unfolds a map of custom headers from the operation parameter.
   * @return A {@link MultiMap} of headers.
   */
  MultiMap<String, String> getCustomHeaders();
}
