package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of createDrivesUnhideByDriveId: a Drive drive resource, from its JSON schema.
 */
public class CreateDrivesUnhideByDriveIdOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "schemas/drive.json";
  }
}
