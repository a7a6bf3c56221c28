package com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

/**
 * {@link MetadataResolver} implementation that loads the schema from a configured resource
 *
 */
public abstract class SchemaOutputDynamicMetadataResolver implements OutputTypeResolver<Object> {

  /**
   * Gets the {@link MetadataType} schema from the corresponding resource
   *
   * @param schemaPath Path to an in the classpath.
   * @return A {@link MetadataType}
   */
  protected abstract MetadataType loadSchema(String schemaPath);

  /**
   * Get path to the schema resource corresponding to this {@link MetadataResolver}.
   *
   * @return the path in the classpath.
   */
  protected abstract String getSchemaPath();

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, Object keyLess) {
    // The key argument is ignored. Every call loads the schema from the same path, so the output
    // type never depends on a metadata key.
    return loadSchema(getSchemaPath());
  }

}
