/*
 * Points the JSON output resolver at the shared default.json schema, under the same category name
 * that CreateAdminappsrestrictInputMetadataResolver returns, keeping the pair together.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateAdminappsrestrictOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/default.json";
  }

  public String getCategoryName() {
    return "create-adminappsrestrict-type-resolver";
  }

}
