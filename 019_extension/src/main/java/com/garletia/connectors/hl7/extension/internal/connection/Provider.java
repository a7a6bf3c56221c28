/*
 * Hands out connections: connect builds a new stateless Connection on each call and has no step
 * that could raise the declared ConnectionException.
 */
package com.garletia.connectors.hl7.extension.internal.connection;

import org.mule.connectors.commons.template.connection.provider.ConnectorConnectionProvider;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;

public class Provider implements ConnectionProvider<Connection>, ConnectorConnectionProvider<Connection> {

  @Override
  public Connection connect() throws ConnectionException {
    return new Connection();
  }
}
