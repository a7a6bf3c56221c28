// Stand-in for the Mule sockets API: TcpClientSocketProperties.
package org.mule.extension.socket.api.socket.tcp;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/** Settings of a client TCP socket; null leaves the system default. */
public class TcpClientSocketProperties {

  /**
   * This stub has no getters, so these values cannot be read back; the Mule sockets class has
   * them.
   */
  @Parameter
  @Optional
  private Integer sendBufferSize;

  @Parameter
  @Optional
  private Integer receiveBufferSize;

  @Parameter
  @Optional
  private Integer clientTimeout;

  @Parameter
  @Optional(defaultValue = "true")
  private boolean sendTcpNoDelay = true;

  @Parameter
  @Optional
  private Integer linger;

  @Parameter
  @Optional(defaultValue = "false")
  private boolean keepAlive;

  @Parameter
  @Optional(defaultValue = "30000")
  private int connectionTimeout = 30000;
}
