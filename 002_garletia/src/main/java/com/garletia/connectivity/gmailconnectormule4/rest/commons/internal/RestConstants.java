/*
 * Shared string and int constants for the connector's REST support: default sizes and timeouts
 * kept as text, parameter group labels, and the key names payload, attributes, link and
 * parameters.
 */
package com.garletia.connectivity.gmailconnectormule4.rest.commons.internal;

public final class RestConstants {

  public static final String DEFAULT_RESPONSE_BUFFER_SIZE = "-1";
  public static final String DEFAULT_MAX_CONNECTIONS = "-1";
  public static final String DEFAULT_CONNECTION_TIMEOUT = "30";
  /**
   * Int form of the same -1 that DEFAULT_MAX_CONNECTIONS holds as text.
   */
  public static final int UNLIMITED_CONNECTIONS = -1;
  public static final String DEFAULT_CONNECTION_IDLE_TIMEOUT = "30";
  public static final String REQUEST_PARAMETERS_GROUP_NAME = "Request Parameters";
  public static final String CONNECTOR_OVERRIDES = "Connector Overrides";
  public static final String PAYLOAD_VAR = "payload";
  public static final String ATTRIBUTES_VAR = "attributes";
  public static final String LINK = "link";

  public static final String CONTEXT_KEY_PARAMETERS = "parameters";

  private RestConstants() {
  }

}
