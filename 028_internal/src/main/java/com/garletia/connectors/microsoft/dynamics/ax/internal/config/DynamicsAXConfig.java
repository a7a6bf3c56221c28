/*
 * Declares the connector's Mule configuration, registered as "dynamics-ax-config" and shown as
 * "Config", which binds one connection provider and one operations class to it; it carries no
 * parameters of its own.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.config;

import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.provider.DynamicsAXConnectionProvider;
import com.garletia.connectors.microsoft.dynamics.ax.internal.operation.DynamicsAXOperations;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * The annotations alone register the provider and the operations; the empty body adds no
 * configuration fields.
 */
@ConnectionProviders(DynamicsAXConnectionProvider.class)
@Operations(DynamicsAXOperations.class)
@Configuration(name = "dynamics-ax-config")
@DisplayName("Config")
public class DynamicsAXConfig implements ConnectorConfig {
}
