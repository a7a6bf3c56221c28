package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/**
 * The type of the page items of getFilesPermissionsByFileId: a Drive permission resource, from its JSON schema.
 */
public class GetFilesPermissionsByFileIdPagingMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * Item schema for each permission in a page, the same one single reads use.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/permission.json";
  }
}
