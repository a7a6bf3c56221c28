package com.garletia.connectivity.rest.commons.api.datasense.resolver.input;

import org.mule.metadata.api.model.MetadataFormat;

/**
 * Base input metadata resolver for JSON schema-based inputs.
 */
public abstract class JsonInputMetadataResolver extends FromJsonInputMetadataResolver {

  @Override
  protected MetadataFormat getFormat() {
    // Schemas from subclasses are loaded as JSON.
    return MetadataFormat.JSON;
  }

}
