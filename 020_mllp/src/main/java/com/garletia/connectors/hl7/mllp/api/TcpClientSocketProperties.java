package com.garletia.connectors.hl7.mllp.api;

import org.mule.runtime.extension.api.annotation.Extensible;
import org.mule.runtime.extension.api.annotation.dsl.xml.TypeDsl;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Groups the TCP Socket Configuration that is related to TCP clients.
 */
@Extensible
@TypeDsl(allowTopLevelDefinition = true)
public class TcpClientSocketProperties extends AbstractTcpSocketProperties {

  /**
   * Time to wait during a connection to a remote server.
   */
  @Parameter
  @Optional(defaultValue = "30000")
  @Placement(tab = TIMEOUT_CONFIGURATION)
  @Summary("Time to wait during a connection to a remote server before failing with a timeout")
  private int connectionTimeout = 30 * 1000;

  /**
   * @return Time to wait during a connection to a remote server.
   */
  public int getConnectionTimeout() {
    return connectionTimeout;
  }
}
