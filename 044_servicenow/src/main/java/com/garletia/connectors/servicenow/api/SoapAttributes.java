package com.garletia.connectors.servicenow.api;

import java.util.Map;

/**
 * Attributes of a ServiceNow SOAP response: the transport headers and other transport data.
 */
public class SoapAttributes {

  /**
   * Both maps are stored as given, not copied, so later changes the caller makes show through the
   * getters.
   */
  private final Map<String, String> transportHeaders;
  private final Map<String, String> additionalTransportData;

  public SoapAttributes(Map<String, String> transportHeaders, Map<String, String> additionalTransportData) {
    this.transportHeaders = transportHeaders;
    this.additionalTransportData = additionalTransportData;
  }

  public Map<String, String> getTransportHeaders() {
    return transportHeaders;
  }

  public Map<String, String> getAdditionalTransportData() {
    return additionalTransportData;
  }
}
