// Stand-in for the Mule connectors commons template: ConnectorConnection.
package org.mule.connectors.commons.template.connection;

/** A connector's connection: it can be checked and closed. */
public interface ConnectorConnection {
  void disconnect();

  /** Throws when the connection is not usable. */
  void validate();
}
