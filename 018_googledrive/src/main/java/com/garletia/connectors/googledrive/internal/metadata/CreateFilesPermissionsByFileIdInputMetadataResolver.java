package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The type of the input body of createFilesPermissionsByFileId: a Drive permission resource, from its JSON schema.
 */
public class CreateFilesPermissionsByFileIdInputMetadataResolver extends JsonInputMetadataResolver {

  /**
   * The permission schema also types the list items and the patch body and output.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/permission.json";
  }
}
