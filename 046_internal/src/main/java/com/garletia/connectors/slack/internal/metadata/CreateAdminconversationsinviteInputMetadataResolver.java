/*
 * Gives the JSON input resolver an invite-specific input schema and the category name that
 * CreateAdminconversationsinviteOutputMetadataResolver also returns, so the pair stays in one
 * category.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

public class CreateAdminconversationsinviteInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/adminconversationsinvite-input-schema.json";
  }

  public String getCategoryName() {
    return "create-adminconversationsinvite-type-resolver";
  }
}
