/*
 * Gives the JSON input resolver its own set_teams input schema and a hyphenated category name that
 * CreateAdminconversationssetTeamsOutputMetadataResolver returns as well, keeping the pair
 * together.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

public class CreateAdminconversationssetTeamsInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/adminconversationsset_teams-input-schema.json";
  }

  public String getCategoryName() {
    return "create-adminconversationsset-teams-type-resolver";
  }
}
