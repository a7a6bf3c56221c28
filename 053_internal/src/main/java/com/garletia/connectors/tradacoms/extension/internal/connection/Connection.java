/*
 * A stateless connection whose disconnect and validate calls both return without doing anything.
 */
package com.garletia.connectors.tradacoms.extension.internal.connection;

import org.mule.connectors.commons.template.connection.ConnectorConnection;

/**
 * Dummy connection object.
 */
public class Connection implements ConnectorConnection {

    public void disconnect() {
    }

    public void validate() {
    }
}
