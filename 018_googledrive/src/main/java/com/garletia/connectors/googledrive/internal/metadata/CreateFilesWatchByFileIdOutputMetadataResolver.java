package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of createFilesWatchByFileId: a Drive channel resource, from its JSON schema.
 */
public class CreateFilesWatchByFileIdOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * The output is a channel too, so this reads the same path as the input.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/channel.json";
  }
}
