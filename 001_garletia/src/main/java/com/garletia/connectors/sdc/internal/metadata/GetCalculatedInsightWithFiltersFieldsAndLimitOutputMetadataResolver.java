/*
 * Describes calculated insight results narrowed by fields, filters and limit with the generic
 * query output schema, which the query and parent lookups also use.
 */
package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetCalculatedInsightWithFiltersFieldsAndLimitOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/query-output-schema.json";
  }

  public String getCategoryName() {
    return "get-calculated-insight-with-filters-fields-and-limit-type-resolver";
  }
}
