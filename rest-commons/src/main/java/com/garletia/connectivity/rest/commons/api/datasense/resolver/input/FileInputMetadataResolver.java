package com.garletia.connectivity.rest.commons.api.datasense.resolver.input;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * Base input metadata resolver for file inputs of a given format.
 */
public abstract class FileInputMetadataResolver extends PrimitiveInputMetadataResolver {

  /**
   * Each subclass chooses the format that the file content is typed in.
   */
  protected abstract MetadataFormat getFormat();

  public MetadataType getStaticMetadata() {
    // File content is typed as a string in that format, not as a structured type.
    return BaseTypeBuilder.create(getFormat()).stringType().build();
  }

}
