/*
 * Resolves output metadata for one calculated insight's metadata, reusing the get-all schema so
 * single and list results share one JSON shape.
 */
package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetCalculatedInsightMetadataOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/get-all-calculated-insight-metadata-output-schema.json";
  }

  public String getCategoryName() {
    return "get-calculated-insight-metadata-type-resolver";
  }
}
