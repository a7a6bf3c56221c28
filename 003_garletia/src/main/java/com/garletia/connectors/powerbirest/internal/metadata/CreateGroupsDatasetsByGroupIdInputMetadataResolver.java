/*
 * Points the inherited resolver at a shared dataset-creation schema.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createGroupsDatasetsByGroupId operation.
 */
public class CreateGroupsDatasetsByGroupIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // The same file that CreateDatasetsInputMetadataResolver returns.
    return "/schemas/create-datasets-input-schema.json";
  }
}
