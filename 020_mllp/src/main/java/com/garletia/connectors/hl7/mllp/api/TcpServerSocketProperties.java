package com.garletia.connectors.hl7.mllp.api;

import org.mule.runtime.extension.api.annotation.dsl.xml.TypeDsl;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Groups the TCP Socket Configuration that is related to TCP servers.
 */
@TypeDsl(allowTopLevelDefinition = true)
public class TcpServerSocketProperties extends AbstractTcpSocketProperties {

  /**
   * Sets the "SO_TIMEOUT" value when the socket is used as a server
   */
  @Parameter
  @Optional
  @Placement(tab = TIMEOUT_CONFIGURATION)
  @Summary("Sets the 'SO_TIMEOUT' value when the socket is used as a server")
  private Integer serverTimeout;

  /**
   * Length of the backlog queue for incoming connections.
   */
  @Parameter
  @Optional(defaultValue = "50")
  @Placement(tab = "Advanced")
  @Summary("The maximum queue length for incoming connections")
  private int receiveBacklog = 50;

  /**
   * @return Length of the backlog queue for incoming connections.
   */
  public int getReceiveBacklog() {
    return receiveBacklog;
  }

  /**
   * @return Sets the "SO_TIMEOUT" value when the socket is used as a server
   */
  public Integer getServerTimeout() {
    return serverTimeout;
  }
}
