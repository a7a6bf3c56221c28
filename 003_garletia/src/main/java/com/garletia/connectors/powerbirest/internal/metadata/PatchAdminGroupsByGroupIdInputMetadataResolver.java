/*
 * Supplies the schema path that the inherited JSON input resolver turns into the input type of
 * this operation's request body.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the patchAdminGroupsByGroupId operation.
 */
public class PatchAdminGroupsByGroupIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "/schemas/create-dashboards-input-schema.json";
  }
}
