/*
 * Implements QueryParamFormatter as a pass-through, handing back the very map it receives.
 */
package com.garletia.connectivity.rest.commons.api.operation.queryparam;

import org.mule.runtime.api.util.MultiMap;

/**
 * Passes query parameters through unchanged.
 */
public class MultimapQueryParamFormatter implements QueryParamFormatter {

  @Override
  public MultiMap<String, String> format(MultiMap<String, String> queryParams) {
    // No copy is made, so both references share changes.
    return queryParams;
  }
}
