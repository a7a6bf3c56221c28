/*
 * Points the inherited resolver at the gateway datasource creation schema.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createGatewaysDatasourcesByGatewayId operation.
 */
public class CreateGatewaysDatasourcesByGatewayIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // No other resolver here uses this file, so edits to it stay local to this operation.
    return "/schemas/create-gateways-datasources-by-gateway-id-input-schema.json";
  }
}
