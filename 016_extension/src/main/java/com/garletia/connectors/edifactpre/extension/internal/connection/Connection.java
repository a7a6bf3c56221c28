package com.garletia.connectors.edifactpre.extension.internal.connection;

import org.mule.connectors.commons.template.connection.ConnectorConnection;

/**
 * Placeholder connection for this extension; it holds no resources.
 */
public class Connection implements ConnectorConnection
{

    /**
     * Nothing is held open, so disconnect and validate have nothing to release or check.
     */
    @Override
    public void disconnect()
    {

    }

    @Override
    public void validate()
    {

    }
}
