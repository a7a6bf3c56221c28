/*
 * Declares updateByEntity's output statically as the Atom entry type, the same shape it takes as
 * input.
 */
package com.garletia.connectors.azure.servicebus.management.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * The output of updateByEntity: an Atom entry.
 */
public class UpdateByEntityOutputMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    return AtomTypes.entry();
  }
}
