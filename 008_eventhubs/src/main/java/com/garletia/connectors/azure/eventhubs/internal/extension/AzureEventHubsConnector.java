package com.garletia.connectors.azure.eventhubs.internal.extension;

import com.garletia.connectors.azure.eventhubs.internal.config.AzureEventHubsConfiguration;
import com.garletia.connectors.azure.eventhubs.internal.error.AzureEventHubsErrorType;

import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;

/**
 * The Azure Event Hubs extension.
 */
@Extension(name = "Azure Event Hubs")
@Configurations(AzureEventHubsConfiguration.class)
@ErrorTypes(AzureEventHubsErrorType.class)
public class AzureEventHubsConnector {
}
