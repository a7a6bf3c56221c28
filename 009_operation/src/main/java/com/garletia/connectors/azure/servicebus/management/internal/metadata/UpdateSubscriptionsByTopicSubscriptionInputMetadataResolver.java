/*
 * Declares the content that updateSubscriptionsByTopicSubscription accepts statically as the Atom
 * entry type, whose description stays open for subscription properties.
 */
package com.garletia.connectors.azure.servicebus.management.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.InputStaticTypeResolver;

/**
 * The input of updateSubscriptionsByTopicSubscription: an Atom entry.
 */
public class UpdateSubscriptionsByTopicSubscriptionInputMetadataResolver extends InputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    return AtomTypes.entry();
  }
}
