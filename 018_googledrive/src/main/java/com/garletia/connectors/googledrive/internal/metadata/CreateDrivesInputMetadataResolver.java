package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The type of the input body of createDrives: a Drive drive resource, from its JSON schema.
 */
public class CreateDrivesInputMetadataResolver extends JsonInputMetadataResolver {

  /**
   * Shares drive.json with the output resolver; editing that file changes both types.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/drive.json";
  }
}
