/*
 * Supplies this connector's connection: each connect call returns a new Connection, with no
 * settings to read and no state shared between the connections it returns.
 */
package com.garletia.connectors.edifact.extension.internal.connection;

import org.mule.connectors.commons.template.connection.ConnectorConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;

public class Provider extends ConnectorConnectionProvider<Connection> implements ConnectionProvider<Connection> {

  public Provider() {
    // nothing to configure
  }

  @Override
  public Connection connect() throws ConnectionException {
    return new Connection();
  }
}
