/*
 * Names the request-body schema for tenant key rotation and leaves all other metadata handling to
 * the parent class.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createAdminTenantKeysDefaultRotateByTenantKeyId operation.
 */
public class CreateAdminTenantKeysDefaultRotateByTenantKeyIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // Unique to this operation, so schema changes here affect nothing else.
    return "/schemas/create-admin-tenant-keys-default-rotate-by-tenant-key-id-input-schema.json";
  }
}
