/*
 * Fixes the metadata format to XML through the getFormat hook it overrides from
 * UnspecifiedInputMetadataResolver.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.input;

import org.mule.metadata.api.model.MetadataFormat;

/**
 * Input metadata resolver for XML inputs.
 */
public class UnspecifiedXmlInputMetadataResolver extends UnspecifiedInputMetadataResolver {

  @Override
  protected MetadataFormat getFormat() {
    return MetadataFormat.XML;
  }

}
