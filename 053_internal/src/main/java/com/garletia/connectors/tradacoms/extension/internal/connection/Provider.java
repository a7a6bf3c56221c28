/*
 * Supplies connections by building a fresh, stateless Connection on each connect call; nothing is
 * opened, so the shown code never actually throws its declared ConnectionException.
 */
package com.garletia.connectors.tradacoms.extension.internal.connection;

import org.mule.connectors.commons.template.connection.ConnectorConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;

/**
 * Dummy connection provider.
 */
public class Provider extends ConnectorConnectionProvider<Connection> implements ConnectionProvider<Connection> {

    @Override
    public Connection connect() throws ConnectionException {
        return new Connection();
    }
}
