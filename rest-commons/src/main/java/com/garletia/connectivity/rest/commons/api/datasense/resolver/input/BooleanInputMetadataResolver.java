/*
 * Describes inputs as a plain Java boolean type, and takes the resolver name from the primitive
 * base.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.input;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * Base input metadata resolver for boolean inputs.
 */
public abstract class BooleanInputMetadataResolver extends PrimitiveInputMetadataResolver {

  @Override
  public MetadataType getStaticMetadata() {
    // A new type is built on each call and is not cached.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).booleanType().build();
  }

}
