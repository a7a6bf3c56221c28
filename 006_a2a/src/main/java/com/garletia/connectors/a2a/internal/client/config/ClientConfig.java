package com.garletia.connectors.a2a.internal.client.config;

import com.garletia.connectors.a2a.internal.client.connection.provider.ClientConnectionProvider;
import com.garletia.connectors.a2a.internal.client.operation.ClientOperations;

import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.sdk.api.annotation.Configuration;
import org.mule.sdk.api.annotation.Operations;

/**
 * An A2A client configuration: connects to a remote agent and calls it.
 */
@Configuration(name = "client")
@ConnectionProviders(ClientConnectionProvider.class)
@Operations(ClientOperations.class)
public class ClientConfig {
}
