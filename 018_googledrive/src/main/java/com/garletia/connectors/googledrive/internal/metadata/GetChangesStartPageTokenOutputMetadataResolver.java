package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of getChangesStartPageToken: a Drive start-page-token resource, from its JSON schema.
 */
public class GetChangesStartPageTokenOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * The token response has its own schema file, separate from the paged change items.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/start-page-token.json";
  }
}
