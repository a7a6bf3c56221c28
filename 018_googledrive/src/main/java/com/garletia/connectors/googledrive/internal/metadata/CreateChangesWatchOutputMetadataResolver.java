package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of createChangesWatch: a Drive channel resource, from its JSON schema.
 */
public class CreateChangesWatchOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * Reads the same schema file as the input resolver; keep both paths in step.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/channel.json";
  }
}
