package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The type of the input body of createFilesWatchByFileId: a Drive channel resource, from its JSON schema.
 */
public class CreateFilesWatchByFileIdInputMetadataResolver extends JsonInputMetadataResolver {

  /**
   * File watches use the same channel schema as change watches.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/channel.json";
  }
}
