package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of patchTeamdrivesByTeamDriveId: a Drive teamdrive resource, from its JSON schema.
 */
public class PatchTeamdrivesByTeamDriveIdOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * The output is one teamdrive, typed like the create and get-by-id outputs.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/teamdrive.json";
  }
}
