package com.garletia.connectivity.rest.commons.internal;

public final class RestConstants {

  /**
   * Kept as a string so it can serve as an annotation default; "-1" leaves the buffer size unset.
   */
  public static final String DEFAULT_RESPONSE_BUFFER_SIZE = "-1";

  /**
   * The default max number of concurrent connections
   */
  public static final String DEFAULT_MAX_CONNECTIONS = "-1";

  /**
   * The default timeout for new connections
   */
  public static final String DEFAULT_CONNECTION_TIMEOUT = "30";

  /**
   * The constant to represent that there is no limit to the maximum amount of connections
   */
  public static final int UNLIMITED_CONNECTIONS = -1;

  /**
   * The default timeout for connection thread idling
   */
  public static final String DEFAULT_CONNECTION_IDLE_TIMEOUT = "30";

  /**
   * Display names for parameter groups, shown to users as they stand.
   */
  public static final String REQUEST_PARAMETERS_GROUP_NAME = "Request Parameters";
  public static final String CONNECTOR_OVERRIDES = "Connector Overrides";

  public static final String PAYLOAD_VAR = "payload";
  public static final String ATTRIBUTES_VAR = "attributes";

  private RestConstants() {}

}
