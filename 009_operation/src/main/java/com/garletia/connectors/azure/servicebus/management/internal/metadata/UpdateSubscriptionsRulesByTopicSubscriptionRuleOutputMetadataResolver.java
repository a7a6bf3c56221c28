/*
 * Declares updateSubscriptionsRulesByTopicSubscriptionRule's output statically as the Atom entry
 * type, matching the shape of the entry it takes as input.
 */
package com.garletia.connectors.azure.servicebus.management.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * The output of updateSubscriptionsRulesByTopicSubscriptionRule: an Atom entry.
 */
public class UpdateSubscriptionsRulesByTopicSubscriptionRuleOutputMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    return AtomTypes.entry();
  }
}
