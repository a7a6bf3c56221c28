/*
 * Fixes the metadata format to JSON through the getFormat hook it overrides from
 * UnspecifiedInputMetadataResolver.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.input;

import org.mule.metadata.api.model.MetadataFormat;

/**
 * Input metadata resolver for JSON inputs.
 */
public class UnspecifiedJsonInputMetadataResolver extends UnspecifiedInputMetadataResolver {

  @Override
  protected MetadataFormat getFormat() {
    return MetadataFormat.JSON;
  }

}
