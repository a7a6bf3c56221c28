package com.garletia.connectors.x12pre.extension.internal.connection;

import org.mule.connectors.commons.template.connection.ConnectorConnection;

/**
 * Connection without any state; disconnecting and validating do nothing.
 */
public class Connection implements ConnectorConnection {

  /**
   * Nothing is held open, so there is nothing to release.
   */
  @Override
  public void disconnect() {
  }

  @Override
  public void validate() {
  }

}
