package com.garletia.connectors.servicenow.api;

/**
 * ServiceNow release of the instance; it names the cached WSDL files.
 */
public enum ServiceNowVersion {
  /**
   * Constants are in release order, and each one needs WSDL files named after it.
   */
  QUEBEC, ROME, SAN_DIEGO, TOKYO, UTAH
}
