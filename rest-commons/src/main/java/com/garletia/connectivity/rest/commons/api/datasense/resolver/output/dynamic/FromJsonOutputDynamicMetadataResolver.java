package com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * {@link MetadataResolver} implementation that resolves Json schemas dynamically
 */
public abstract class FromJsonOutputDynamicMetadataResolver extends SchemaOutputDynamicMetadataResolver {

  /**
   * Specifies the desired {@link MetadataFormat} for the schema to load. Sub-classes should override it choose between
   * {@link MetadataFormat#JSON} and {@link MetadataFormat#SCHEMA_JSON}
   *
   * @return A {@link MetadataFormat}
   */
  protected abstract MetadataFormat getFormat();

  /**
   * Loads a {@link MetadataType} from a resource in the classpath.
   *
   * @param schemaPath Path to an in the classpath.
   * @return A {@link MetadataType}
   */
  @Override
  protected MetadataType loadSchema(String schemaPath) {
    // Uses the class loader of the concrete subclass, so the schema resource is looked up where
    // that subclass was loaded from, not where this base class lives.
    return RestSdkUtils.loadJsonSchema(getClass().getClassLoader(), schemaPath, getFormat());
  }

}
