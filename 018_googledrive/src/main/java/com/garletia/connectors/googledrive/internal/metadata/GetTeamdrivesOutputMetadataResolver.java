package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of getTeamdrives: a Drive teamdrive-list resource, from its JSON schema.
 */
public class GetTeamdrivesOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * Whole list schema, unlike the paging resolvers, which describe a single item.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/teamdrive-list.json";
  }
}
