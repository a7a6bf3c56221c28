/*
 * Gives the JSON input resolver a create-specific input schema and the category name that
 * CreateAdminconversationscreateOutputMetadataResolver also returns, so the pair stays in one
 * category.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

public class CreateAdminconversationscreateInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/adminconversationscreate-input-schema.json";
  }

  public String getCategoryName() {
    return "create-adminconversationscreate-type-resolver";
  }
}
