package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The type of the input body of patchTeamdrivesByTeamDriveId: a Drive teamdrive resource, from its JSON schema.
 */
public class PatchTeamdrivesByTeamDriveIdInputMetadataResolver extends JsonInputMetadataResolver {

  /**
   * The patch body uses the single teamdrive schema, not teamdrive-list.json.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/teamdrive.json";
  }
}
