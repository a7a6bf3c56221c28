package com.garletia.connectors.edifactpre.extension.internal.connection;

import org.mule.connectors.commons.template.connection.ConnectorConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;

/**
 * This class (which is parameterized with the connection) is responsible for providing connections for this extension.
 */
public class Provider extends ConnectorConnectionProvider<Connection> implements ConnectionProvider<Connection>
{

    /**
     * Every call returns a fresh stateless Connection, so there is no pooling or reuse to manage.
     */
    @Override
    public Connection connect() throws ConnectionException
    {
        return new Connection();
    }

}
