/*
 * Takes a multimap of string query parameters and returns another such multimap.
 */
package com.garletia.connectivity.rest.commons.api.operation.queryparam;

import org.mule.runtime.api.util.MultiMap;

public interface QueryParamFormatter {

  MultiMap<String, String> format(MultiMap<String, String> queryParams);
}
