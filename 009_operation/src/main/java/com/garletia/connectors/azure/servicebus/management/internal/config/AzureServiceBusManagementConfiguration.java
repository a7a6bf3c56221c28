package com.garletia.connectors.azure.servicebus.management.internal.config;

import com.garletia.connectors.azure.servicebus.management.internal.connection.AzureServiceBusManagementConnectionProvider;
import com.garletia.connectors.azure.servicebus.management.internal.operation.*;

import org.mule.connectors.restconnect.commons.api.configuration.RestConnectConfiguration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;

/**
 * The configuration: the REST Connect defaults, the 13 operations and the provider.
 */
@Operations({DeleteByEntityOperation.class, DeleteSubscriptionsByTopicSubscriptionOperation.class,
    DeleteSubscriptionsRulesByTopicSubscriptionRuleOperation.class, GetByEntityOperation.class,
    GetResourcesQueuesOperation.class, GetResourcesTopicsOperation.class, GetSubscriptionsByTopicOperation.class,
    GetSubscriptionsByTopicSubscriptionOperation.class, GetSubscriptionsRulesByTopicSubscriptionOperation.class,
    GetSubscriptionsRulesByTopicSubscriptionRuleOperation.class, UpdateByEntityOperation.class,
    UpdateSubscriptionsByTopicSubscriptionOperation.class, UpdateSubscriptionsRulesByTopicSubscriptionRuleOperation.class})
@ConnectionProviders(AzureServiceBusManagementConnectionProvider.class)
public class AzureServiceBusManagementConfiguration extends RestConnectConfiguration {
}
