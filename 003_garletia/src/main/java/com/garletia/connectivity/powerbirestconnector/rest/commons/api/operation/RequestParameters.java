package com.garletia.connectivity.powerbirestconnector.rest.commons.api.operation;

import org.mule.runtime.api.util.MultiMap;

/**
 * Extra values a user attaches to a request. MultiMap allows one key to carry several values.
 */
public interface RequestParameters {

  /**
   * User defined query parameters
   */
  MultiMap<String, String> getCustomQueryParams();

  /**
   * User defined headers
   */
  MultiMap<String, String> getCustomHeaders();
}
