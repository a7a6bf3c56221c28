package com.garletia.connectivity.rest.commons.api.operation.queryparam;

import java.util.List;

import org.mule.runtime.api.util.MultiMap;

/**
 * Joins the values of a repeated query parameter into one comma-separated value.
 */
public class CommaSeparatedQueryParamFormatter implements QueryParamFormatter {

  @Override
  public MultiMap<String, String> format(MultiMap<String, String> queryParams) {
    MultiMap<String, String> formatted = new MultiMap<>();
    for (String key : queryParams.keySet()) {
      List<String> values = queryParams.getAll(key);
      // Each key keeps a single joined value, so a=1 and a=2 become a=1,2.
      formatted.put(key, String.join(",", values));
    }
    return formatted;
  }
}
