/*
 * Turns a JSON schema file into the static input type, and leaves the metadata format to
 * subclasses.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.input;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * Base input metadata resolver for JSON schema-based inputs.
 */
public abstract class FromJsonInputMetadataResolver extends SchemaInputMetadataResolver {

  /**
   * The format is passed through unchanged to the JSON schema loader.
   */
  protected abstract MetadataFormat getFormat();

  @Override
  protected MetadataType loadSchema(String schemaPath) {
    // The concrete subclass's class loader resolves the schema path, so that loader must be able
    // to see the resource.
    return RestSdkUtils.loadJsonSchema(getClass().getClassLoader(), schemaPath, getFormat());
  }

}
