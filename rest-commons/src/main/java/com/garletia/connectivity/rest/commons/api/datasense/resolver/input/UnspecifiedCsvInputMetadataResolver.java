/*
 * Fixes the metadata format to CSV through the getFormat hook it overrides from
 * UnspecifiedInputMetadataResolver.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.input;

import org.mule.metadata.api.model.MetadataFormat;

/**
 * Input metadata resolver for CSV inputs.
 */
public class UnspecifiedCsvInputMetadataResolver extends UnspecifiedInputMetadataResolver {

  @Override
  protected MetadataFormat getFormat() {
    return MetadataFormat.CSV;
  }

}
