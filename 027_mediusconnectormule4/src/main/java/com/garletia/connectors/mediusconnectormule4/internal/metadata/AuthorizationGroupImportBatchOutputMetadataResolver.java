/*
 * Supplies the inherited dynamic JSON output resolver with the schema file, resolver name and
 * category for the authorization group import batch output.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.dynamic.JsonOutputDynamicMetadataResolver;

import static com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4.API_METADATA_CATEGORY;

public class AuthorizationGroupImportBatchOutputMetadataResolver extends JsonOutputDynamicMetadataResolver {
  @Override
  public String getSchemaPath() {
    return "/rest_sdk_generated_schemas/currency-rate-import-batch-output-schema.json";
  }

  @Override
  public String getResolverName() {
    // The name differs from the matching input resolver's name only by the output suffix, so the
    // two stay distinct.
    return "authorization-group-import-batch-output-type-resolver";
  }

  @Override
  public String getCategoryName() {
    return API_METADATA_CATEGORY;
  }
}
