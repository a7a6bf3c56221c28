/*
 * Gives the JSON output resolver a create-specific schema, the only conversation output resolver
 * here not returning the archive or default schema, plus the category its input resolver shares.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateAdminconversationscreateOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/adminconversationscreate-output-schema.json";
  }

  public String getCategoryName() {
    return "create-adminconversationscreate-type-resolver";
  }

}
