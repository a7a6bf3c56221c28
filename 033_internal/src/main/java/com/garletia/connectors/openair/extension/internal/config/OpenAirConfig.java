/*
 * Declares the connector's single configuration, named "config", which binds the OpenAir
 * operations class to the login-based connection provider. It holds no parameters or state of its
 * own, so all account and connection settings live on the provider.
 */
package com.garletia.connectors.openair.extension.internal.config;

import com.garletia.connectors.openair.extension.internal.connection.OpenAirConnectionProvider;
import com.garletia.connectors.openair.extension.internal.operations.OpenAirOperations;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;

@Configuration(name = "config")
@Operations(OpenAirOperations.class)
@ConnectionProviders(OpenAirConnectionProvider.class)
public class OpenAirConfig implements ConnectorConfig {

}
