/*
 * A no-op connection: disconnecting and validating do nothing, as it holds no resource.
 */
package com.garletia.connectors.x12.extension.internal.connection;

import org.mule.connectors.commons.template.connection.ConnectorConnection;

public class Connection implements ConnectorConnection {
    public void disconnect() {}

    public void validate() {}
}
