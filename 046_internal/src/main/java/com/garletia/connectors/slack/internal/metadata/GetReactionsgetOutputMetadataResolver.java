/*
 * Describes the operation's JSON response with the shared /schemas/default.json schema and reports
 * the category get-reactionsget-type-resolver.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetReactionsgetOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/default.json";
  }

  public String getCategoryName() {
    return "get-reactionsget-type-resolver";
  }
}
