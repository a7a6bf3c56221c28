// Stand-in for the Mule sockets API: TcpServerSocketProperties.
package org.mule.extension.socket.api.socket.tcp;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/** Settings of a server TCP socket; null leaves the system default. */
public class TcpServerSocketProperties {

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
  @Optional
  private Integer serverTimeout;

  @Parameter
  @Optional(defaultValue = "true")
  private boolean reuseAddress = true;

  @Parameter
  @Optional(defaultValue = "50")
  private int receiveBacklog = 50;

  @Parameter
  @Optional(defaultValue = "false")
  private boolean keepAlive;
}
