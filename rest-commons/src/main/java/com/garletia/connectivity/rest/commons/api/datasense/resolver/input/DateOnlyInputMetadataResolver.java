/*
 * Describes inputs as a Java date type with no time part, and takes the resolver name from the
 * primitive base.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.input;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * Base input metadata resolver for date-only inputs.
 */
public abstract class DateOnlyInputMetadataResolver extends PrimitiveInputMetadataResolver {

  @Override
  public MetadataType getStaticMetadata() {
    // A new type is built on each call, always in the JAVA format.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).dateType().build();
  }

}
