package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The type of the input body of createTeamdrives: a Drive teamdrive resource, from its JSON schema.
 */
public class CreateTeamdrivesInputMetadataResolver extends JsonInputMetadataResolver {

  /**
   * Single teamdrive schema; the list operation reads teamdrive-list.json instead.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/teamdrive.json";
  }
}
