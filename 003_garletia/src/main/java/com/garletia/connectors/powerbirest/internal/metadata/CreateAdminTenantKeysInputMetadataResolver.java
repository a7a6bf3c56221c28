/*
 * Supplies a constant schema path and nothing more. Resolution is inherited.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createAdminTenantKeys operation.
 */
public class CreateAdminTenantKeysInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // Not shared with any other resolver here.
    return "/schemas/create-admin-tenant-keys-input-schema.json";
  }
}
