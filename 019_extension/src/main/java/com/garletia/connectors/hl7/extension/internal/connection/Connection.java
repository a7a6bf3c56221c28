/*
 * Connection with no state: disconnect and validate do nothing, so validation never fails.
 */
package com.garletia.connectors.hl7.extension.internal.connection;

import org.mule.connectors.commons.template.connection.ConnectorConnection;

public class Connection implements ConnectorConnection {

  @Override
  public void disconnect() {}

  @Override
  public void validate() {}
}
