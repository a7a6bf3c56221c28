package com.garletia.connectors.azure.servicebus.management.internal.extension;

import com.garletia.connectors.azure.servicebus.management.internal.config.AzureServiceBusManagementConfiguration;

import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;

/**
 * Azure Service Bus management: queues, topics, subscriptions and rules over the Service Bus REST API.
 */
@Extension(name = "Azure Service Bus Management")
@Xml(prefix = "servicebus-management")
@Configurations(AzureServiceBusManagementConfiguration.class)
public class AzureServiceBusManagementConnector {
}
