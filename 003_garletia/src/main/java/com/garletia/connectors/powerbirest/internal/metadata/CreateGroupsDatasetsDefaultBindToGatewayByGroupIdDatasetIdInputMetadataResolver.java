/*
 * Supplies the bind-to-gateway schema, shared with the dataset-level operation.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createGroupsDatasetsDefaultBindToGatewayByGroupIdDatasetId operation.
 */
public class CreateGroupsDatasetsDefaultBindToGatewayByGroupIdDatasetIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // Identical to the path in CreateDatasetsDefaultBindToGatewayByDatasetIdInputMetadataResolver,
    // so both operations change together.
    return "/schemas/create-datasets-default-bind-to-gateway-by-dataset-id-input-schema.json";
  }
}
