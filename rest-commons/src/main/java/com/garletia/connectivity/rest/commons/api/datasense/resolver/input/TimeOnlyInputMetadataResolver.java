/*
 * Describes inputs as a Java local time type with no date part, and takes the resolver name from
 * the primitive base.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.input;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * Base input metadata resolver for time-only inputs.
 */
public abstract class TimeOnlyInputMetadataResolver extends PrimitiveInputMetadataResolver {

  @Override
  public MetadataType getStaticMetadata() {
    // A new type is built on each call.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).localTimeType().build();
  }

}
