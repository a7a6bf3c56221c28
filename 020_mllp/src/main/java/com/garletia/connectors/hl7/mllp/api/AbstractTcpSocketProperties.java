package com.garletia.connectors.hl7.mllp.api;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Groups the TCP Socket Properties to be configured. Subclasses of this must implement the attributes
 * needed to configure TCP clients or servers.
 */
public abstract class AbstractTcpSocketProperties {

  /**
   * Tab label shared by both buffer-size parameters so they are shown together; it is private
   * because only this class places parameters on it.
   */
  private static final String BUFFER_CONFIGURATION = "Buffer Configuration";

  /**
   * Protected so the client and server subclasses can place their own timeout parameters on the
   * same tab as clientTimeout.
   */
  protected static final String TIMEOUT_CONFIGURATION = "Timeout Configuration";

  /**
   * Filled in from the name the instance is given in configuration; not a user parameter.
   */
  @RefName
  private String name;

  /**
   * Size of the TCP Socket send buffer in bytes
   */
  @Parameter
  @Optional
  @Placement(tab = BUFFER_CONFIGURATION)
  @Summary("The size of the buffer (in bytes) used when sending data")
  private Integer sendBufferSize;

  /**
   * Size of the TCP Socket receive buffer in bytes
   */
  @Parameter
  @Optional
  @Placement(tab = BUFFER_CONFIGURATION)
  @Summary("The size of the buffer (in bytes) used when receiving data")
  private Integer receiveBufferSize;

  /**
   * Time in milliseconds that the socket will wait in a blocking operation before failing
   */
  @Parameter
  @Optional
  @Summary("Time, in milliseconds, that the socket will wait in a blocking operation before failing")
  @Placement(tab = TIMEOUT_CONFIGURATION)
  private Integer clientTimeout;

  /**
   * Whether the socket address may be reused when binding
   */
  @Parameter
  @Optional(defaultValue = "true")
  @Summary("Indicates whether if the configured socket could be reused or fail at when trying to bind it")
  private boolean reuseAddress;

  /**
   * Whether data is sent immediately instead of being collected together (disables Nagle's algorithm)
   */
  @Parameter
  @Optional(defaultValue = "true")
  @Summary("Indicates whether the transmitted data should not be collected together for greater efficiency, and sent immediately")
  @DisplayName("Send TCP With No Delay")
  private boolean sendTcpNoDelay;

  /**
   * Controls the "SO_LINGER" option in milliseconds.
   */
  @Parameter
  @Optional
  @Summary("This indicates for how long, in milliseconds, the socket will take to close so any remaining data is transmitted correctly")
  private Integer linger;

  /**
   * Controls the "SO_KEEPALIVE" option
   */
  @Parameter
  @Optional(defaultValue = "false")
  @Summary("Indicates whether the open socket connections unused for a long period and with an unavailable connection should be closed")
  private boolean keepAlive;

  /**
   * If set, it fails when it is initialized and the endpoint hostname could not be resolved
   * */
  @Parameter
  @Optional(defaultValue = "true")
  @Summary("Whether the socket should fail during its creation if the host set on the endpoint cannot be resolved")
  private boolean failOnUnresolvedHost;

  /**
   * @return Unique name given to this socket properties instance
   */
  public String getName() {
    // Null unless the framework has injected the configured name.
    return name;
  }

  /**
   * @return Size of the TCP Socket send buffer in bytes
   */
  public Integer getSendBufferSize() {
    return sendBufferSize;
  }

  /**
   * @return Size of the TCP Socket receive buffer in bytes
   */
  public Integer getReceiveBufferSize() {
    return receiveBufferSize;
  }

  /**
   * @return Time in milliseconds that the socket will wait in a blocking operation before failing
   */
  public Integer getClientTimeout() {
    return clientTimeout;
  }

  /**
   * @return Whether the socket address may be reused when binding
   */
  public boolean isReuseAddress() {
    return reuseAddress;
  }

  /**
   * @return Whether data is sent immediately (disables Nagle's algorithm)
   */
  public boolean isSendTcpNoDelay() {
    return sendTcpNoDelay;
  }

  /**
   * @return Controls the "SO_LINGER" option in milliseconds.
   */
  public Integer getLinger() {
    return linger;
  }

  /**
   * @return Controls the "SO_KEEPALIVE" option
   */
  public boolean isKeepAlive() {
    return keepAlive;
  }

  /**
   * @return Whether it fails when it is created and the endpoint hostname cannot be resolved.
   */
  public boolean isFailOnUnresolvedHost() {
    return failOnUnresolvedHost;
  }

}
