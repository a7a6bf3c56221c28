package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createDatasets operation.
 */
public class CreateDatasetsInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // The group-scoped datasets resolver returns this path too, so one schema file defines both
    // request bodies.
    return "/schemas/create-datasets-input-schema.json";
  }
}
