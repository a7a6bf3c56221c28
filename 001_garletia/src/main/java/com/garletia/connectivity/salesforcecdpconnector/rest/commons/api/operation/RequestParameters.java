/*
 * Supplies custom query parameters and headers as multimaps, so one name may hold several values.
 */
package com.garletia.connectivity.salesforcecdpconnector.rest.commons.api.operation;

import org.mule.runtime.api.util.MultiMap;

public interface RequestParameters {
  MultiMap<String, String> getCustomQueryParams();
  MultiMap<String, String> getCustomHeaders();
}
