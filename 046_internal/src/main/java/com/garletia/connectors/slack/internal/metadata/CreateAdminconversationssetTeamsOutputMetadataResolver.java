/*
 * Returns the shared default.json output schema, not the archive output schema, under the same
 * hyphenated category name as CreateAdminconversationssetTeamsInputMetadataResolver.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateAdminconversationssetTeamsOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/default.json";
  }

  public String getCategoryName() {
    return "create-adminconversationsset-teams-type-resolver";
  }

}
