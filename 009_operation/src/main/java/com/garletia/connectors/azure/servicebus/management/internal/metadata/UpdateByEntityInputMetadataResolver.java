/*
 * Declares the content accepted by updateByEntity statically as the Atom entry type, whose content
 * field is required.
 */
package com.garletia.connectors.azure.servicebus.management.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.InputStaticTypeResolver;

/**
 * The input of updateByEntity: an Atom entry.
 */
public class UpdateByEntityInputMetadataResolver extends InputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    return AtomTypes.entry();
  }
}
