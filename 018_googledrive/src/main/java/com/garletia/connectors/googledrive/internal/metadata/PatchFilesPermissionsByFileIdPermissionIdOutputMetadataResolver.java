package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of patchFilesPermissionsByFileIdPermissionId: a Drive permission resource, from its JSON schema.
 */
public class PatchFilesPermissionsByFileIdPermissionIdOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * The output shares permission.json with the patch body; keep the two paths equal.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/permission.json";
  }
}
