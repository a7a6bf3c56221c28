/*
 * Declares the connector's single configuration, named azure-eventhubs, and binds to it the
 * publish operation, the EventHubListener and PartitionListener sources, and the ActiveDirectory
 * and SAS connection providers. The class holds no state or logic. The Mule extension framework
 * reads these annotations to expose the components together under the "Azure Event Hubs" display
 * name.
 */
package com.garletia.connectors.azure.eventhubs.internal.config;

import com.garletia.connectors.azure.eventhubs.api.connection.provider.ActiveDirectoryConnectionProvider;
import com.garletia.connectors.azure.eventhubs.api.connection.provider.SasConnectionProvider;
import com.garletia.connectors.azure.eventhubs.internal.operation.PublishOperation;
import com.garletia.connectors.azure.eventhubs.internal.source.EventHubListener;
import com.garletia.connectors.azure.eventhubs.internal.source.PartitionListener;
import org.mule.connectors.commons.template.config.ConnectorConfig;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * An operation, source or provider is exposed with this configuration only if it is listed in
 * these annotations.
 */
@Operations({PublishOperation.class})
@Sources({EventHubListener.class, PartitionListener.class})
@ConnectionProviders({ActiveDirectoryConnectionProvider.class, SasConnectionProvider.class})
@Configuration(name = "azure-eventhubs")
@DisplayName("Azure Event Hubs")
public class AzureEventHubsConfiguration implements ConnectorConfig {

}
