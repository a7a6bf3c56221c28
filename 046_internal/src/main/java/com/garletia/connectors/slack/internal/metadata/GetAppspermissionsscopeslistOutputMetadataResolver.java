/*
 * Describes the operation's JSON response with the shared /schemas/default.json schema and reports
 * the category get-appspermissionsscopeslist-type-resolver.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetAppspermissionsscopeslistOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/default.json";
  }

  public String getCategoryName() {
    return "get-appspermissionsscopeslist-type-resolver";
  }
}
