package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of getFilesRevisionsByFileIdRevisionId: a Drive revision resource, from its JSON schema.
 */
public class GetFilesRevisionsByFileIdRevisionIdOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * One revision, read from the same revision.json as the paged items.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/revision.json";
  }
}
