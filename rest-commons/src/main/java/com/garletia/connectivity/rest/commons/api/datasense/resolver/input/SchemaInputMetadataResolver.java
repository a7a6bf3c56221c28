/*
 * Derives the static input type from a schema: getStaticMetadata asks the subclass for a path and
 * then hands it to the subclass's loader, on every call.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.input;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.InputStaticTypeResolver;

/**
 * Base input metadata resolver for schema-based inputs.
 */
public abstract class SchemaInputMetadataResolver extends InputStaticTypeResolver {

  @Override
  public String getResolverName() {
    return this.getClass().getName();
  }

  /**
   * This location is passed unchanged to loadSchema.
   */
  protected abstract String getSchemaPath();

  protected abstract MetadataType loadSchema(String schemaPath);

  @Override
  public MetadataType getStaticMetadata() {
    return loadSchema(getSchemaPath());
  }

}
