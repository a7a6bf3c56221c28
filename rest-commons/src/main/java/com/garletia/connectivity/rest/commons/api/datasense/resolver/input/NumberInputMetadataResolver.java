/*
 * Describes inputs as a general Java number type with no integer restriction, and takes the
 * resolver name from the primitive base.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.input;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * Base input metadata resolver for number inputs.
 */
public abstract class NumberInputMetadataResolver extends PrimitiveInputMetadataResolver {

  @Override
  public MetadataType getStaticMetadata() {
    // A new type is built on each call.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).numberType().build();
  }

}
