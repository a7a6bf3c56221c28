/*
 * Supplies the schema path for adding a datasource user. All other behaviour comes from
 * JsonInputMetadataResolver.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the createGatewaysDatasourcesUsersByGatewayIdDatasourceId operation.
 */
public class CreateGatewaysDatasourcesUsersByGatewayIdDatasourceIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // Unique to this operation.
    return "/schemas/create-gateways-datasources-users-by-gateway-id-datasource-id-input-schema.json";
  }
}
