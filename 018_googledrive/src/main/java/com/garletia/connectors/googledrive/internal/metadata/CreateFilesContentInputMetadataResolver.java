package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.FileInputMetadataResolver;

import org.mule.metadata.api.model.MetadataFormat;

/**
 * The file's bytes of the multipart upload: typed as a plain string, being any content.
 */
public class CreateFilesContentInputMetadataResolver extends FileInputMetadataResolver {

  /**
   * JAVA format rather than JSON, since the part holds raw bytes of any kind.
   */
  @Override
  protected MetadataFormat getFormat() {
    return MetadataFormat.JAVA;
  }
}
