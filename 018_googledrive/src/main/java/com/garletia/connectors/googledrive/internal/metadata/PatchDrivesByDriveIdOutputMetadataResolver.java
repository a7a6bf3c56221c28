package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of patchDrivesByDriveId: a Drive drive resource, from its JSON schema.
 */
public class PatchDrivesByDriveIdOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * The output reads the same drive.json path as the patch body resolver.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/drive.json";
  }
}
