package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/**
 * The type of the page items of getDrives: a Drive drive resource, from its JSON schema.
 */
public class GetDrivesPagingMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * Typed per item; a page of drives is not described by this schema.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/drive.json";
  }
}
