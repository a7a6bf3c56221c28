/*
 * Describes inputs as a Java number type restricted to integers.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.input;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * Base input metadata resolver for integer inputs.
 */
public abstract class IntegerInputMetadataResolver extends PrimitiveInputMetadataResolver {

  /**
   * Returns the fully qualified name of the runtime class, so each concrete subclass reports its
   * own resolver name.
   */
  @Override
  public String getResolverName() {
    return this.getClass().getName();
  }

  @Override
  public MetadataType getStaticMetadata() {
    // The call to integer() narrows the general number type.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).numberType().integer().build();
  }

}
