// Stand-in for the Mule connectors commons template: ConnectorConnectionProvider.
package org.mule.connectors.commons.template.connection.provider;

import org.mule.connectors.commons.template.connection.ConnectorConnection;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.connection.ConnectionValidationResult;

/** A provider whose disconnect and validate go to the connection's own methods. */
public interface ConnectorConnectionProvider<C extends ConnectorConnection> extends ConnectionProvider<C> {

  @Override
  default void disconnect(C connection) {
    connection.disconnect();
  }

  @Override
  default ConnectionValidationResult validate(C connection) {
    try {
      connection.validate();
      return ConnectionValidationResult.success();
    } catch (Exception e) {
      return ConnectionValidationResult.failure(e.getMessage(), e);
    }
  }
}
