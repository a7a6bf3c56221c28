/*
 * Declares the content that updateSubscriptionsRulesByTopicSubscriptionRule accepts statically as
 * the Atom entry type, whose description stays open for rule properties.
 */
package com.garletia.connectors.azure.servicebus.management.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.InputStaticTypeResolver;

/**
 * The input of updateSubscriptionsRulesByTopicSubscriptionRule: an Atom entry.
 */
public class UpdateSubscriptionsRulesByTopicSubscriptionRuleInputMetadataResolver extends InputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    return AtomTypes.entry();
  }
}
