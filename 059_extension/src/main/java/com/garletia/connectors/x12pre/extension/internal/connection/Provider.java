package com.garletia.connectors.x12pre.extension.internal.connection;

import org.mule.connectors.commons.template.connection.ConnectorConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;

/**
 * This class (which is optional) provides the logic to create {@link Connection} instances
 * and all the connection lifecycle management for them. Any non managed parameterization that {@link Connection}s need
 * can be achieved by creating a {@link ConnectionProvider} and influencing their creation.
 *
 */

public class Provider extends ConnectorConnectionProvider<Connection> implements ConnectionProvider<Connection> {


  /**
   * Each call returns a new stateless Connection; no parameters or external resources are
   * involved, so connecting cannot fail.
   */
  @Override
  public Connection connect() throws ConnectionException {
    return new Connection();
  }

}
