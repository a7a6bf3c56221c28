/*
 * Provides DynamicsAX connections under the alias "gateway", and the runtime caches and reuses
 * each one it creates. connect passes the injected parameter group to ConnectionService.
 * disconnect delegates to the connection. validate turns any exception from the connection's own
 * check into a failure result that carries that exception's message.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.connection.provider;

import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.DynamicsAXConnection;
import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.param.GatewayConnectionParams;
import com.garletia.connectors.microsoft.dynamics.ax.internal.service.connection.ConnectionService;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

@Alias("gateway")
@DisplayName("Gateway Username Password")
public class DynamicsAXConnectionProvider implements CachedConnectionProvider<DynamicsAXConnection> {

	/**
	 * Created once per provider instance and reused by every connect call.
	 */
	private ConnectionService connectionService = new ConnectionService();

	@ParameterGroup(name = "ConnectionConfiguration")
	GatewayConnectionParams gatewayConnectionParams;

	public DynamicsAXConnection connect() throws ConnectionException {
		return connectionService.doConnect(gatewayConnectionParams);
	}

	public void disconnect(DynamicsAXConnection connection) {
		connection.disconnect();
	}

	public ConnectionValidationResult validate(DynamicsAXConnection connection) {
		try {
			connection.validate();
		} catch (Exception e) {
			// Catching Exception broadly means an unchecked error raised during validation is also
			// reported as a failure result instead of propagating to the runtime.
			return ConnectionValidationResult.failure(e.getMessage(), e);
		}
		return ConnectionValidationResult.success();
	}
}
