/*
 * Resolves output metadata for fetching all calculated insight metadata from a JSON schema
 * resource that the single calculated insight metadata resolver also reads.
 */
package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetAllCalculatedInsightMetadataOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/get-all-calculated-insight-metadata-output-schema.json";
  }

  public String getCategoryName() {
    return "get-all-calculated-insight-metadata-type-resolver";
  }
}
