package com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic;

import org.mule.metadata.api.model.MetadataFormat;

/**
 * {@link MetadataResolver} implementation that resolves JSON schemas dynamically
 *
 */
public abstract class JsonOutputDynamicMetadataResolver extends FromJsonOutputDynamicMetadataResolver {

  @Override
  protected MetadataFormat getFormat() {
    // Fixes the format to plain JSON, so subclasses only supply the schema path.
    return MetadataFormat.JSON;
  }

}
