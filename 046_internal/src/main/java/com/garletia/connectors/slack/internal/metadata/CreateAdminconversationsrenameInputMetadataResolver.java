/*
 * Gives the JSON input resolver a rename-specific input schema and the category name that
 * CreateAdminconversationsrenameOutputMetadataResolver also returns, so the pair stays in one
 * category.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

public class CreateAdminconversationsrenameInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/adminconversationsrename-input-schema.json";
  }

  public String getCategoryName() {
    return "create-adminconversationsrename-type-resolver";
  }
}
