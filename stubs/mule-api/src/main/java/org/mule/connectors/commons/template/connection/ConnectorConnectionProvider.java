// Stand-in for the Mule connectors commons template: ConnectorConnectionProvider.
package org.mule.connectors.commons.template.connection;

import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.connection.ConnectionValidationResult;

/** A provider whose disconnect and validate go to the connection's own methods. */
public abstract class ConnectorConnectionProvider<C extends ConnectorConnection> implements ConnectionProvider<C> {

  @Override
  public void disconnect(C connection) {
    connection.disconnect();
  }

  @Override
  public ConnectionValidationResult validate(C connection) {
    try {
      connection.validate();
      return ConnectionValidationResult.success();
    } catch (Exception e) {
      return ConnectionValidationResult.failure(e.getMessage(), e);
    }
  }
}
