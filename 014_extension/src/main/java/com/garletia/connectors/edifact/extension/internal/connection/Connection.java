package com.garletia.connectors.edifact.extension.internal.connection;

import org.mule.connectors.commons.template.connection.ConnectorConnection;

/**
 * Connection that holds no resources, so disconnect and validate have nothing to do; it exists to
 * satisfy the connector template.
 */
public class Connection implements ConnectorConnection {

  /**
   * Default constructor doing nothing.
   */
  public Connection() {
  }

  @Override
  public void disconnect() {
    // nothing to disconnect
  }

  /**
   * Here we could verify that a connection can be established and/or terminated successfully.
   */
  @Override
  public void validate() {
    // nothing to validate
  }
}
