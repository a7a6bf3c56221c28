/*
 * Supplies the schema path that the inherited JSON input resolver turns into the type of this
 * operation's request body.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the patchGatewaysDatasourcesByGatewayIdDatasourceId operation.
 */
public class PatchGatewaysDatasourcesByGatewayIdDatasourceIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // Only this string decides that type.
    return "/schemas/patch-gateways-datasources-by-gateway-id-datasource-id-input-schema.json";
  }
}
