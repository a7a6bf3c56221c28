/*
 * Declares the connector configuration named dynamics-nav-config, which ties the operations in
 * DynamicsNavOperations to two ways of connecting, NTLM and OAuth. The class holds no settings of
 * its own, so everything a connection needs comes from whichever provider is chosen.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.config;

import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.provider.NtlmConnectionProvider;
import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.provider.OAuthConnectionProvider;
import com.garletia.connectors.microsoft.dynamics.nav.internal.operation.DynamicsNavOperations;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;

@Operations({DynamicsNavOperations.class})
@ConnectionProviders({NtlmConnectionProvider.class, OAuthConnectionProvider.class})
@Configuration(name = "dynamics-nav-config")
public class DynamicsNavConfiguration implements ConnectorConfig {

}
