package com.garletia.connectors.azure.servicebus.management.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * The output of getSubscriptionsRulesByTopicSubscription: a feed of Atom entries.
 */
public class GetSubscriptionsRulesByTopicSubscriptionOutputMetadataResolver extends OutputStaticTypeResolver {

  /**
   * The type is fixed: the rule listing of any subscription is described by the same feed of
   * entries.
   */
  @Override
  public MetadataType getStaticMetadata() {
    return AtomTypes.feed();
  }
}
