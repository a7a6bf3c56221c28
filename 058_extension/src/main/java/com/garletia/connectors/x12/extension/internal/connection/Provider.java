/*
 * Supplies connections by creating a new, stateless Connection on every connect call; nothing here
 * throws the declared ConnectionException.
 */
package com.garletia.connectors.x12.extension.internal.connection;

import org.mule.connectors.commons.template.connection.ConnectorConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;

public class Provider extends ConnectorConnectionProvider<Connection> implements
		ConnectionProvider<Connection> {
	@Override
	public Connection connect() throws ConnectionException {
		return new Connection();
	}
}
