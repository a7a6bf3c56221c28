package com.garletia.connectors.http.citizen.api;

/**
 * HTTP request methods allowed for connectivity test.
 */
public enum ConnectivityRequestMethod {
  /**
   * Only GET and POST can be picked for the connectivity test.
   */
  GET, POST
}
