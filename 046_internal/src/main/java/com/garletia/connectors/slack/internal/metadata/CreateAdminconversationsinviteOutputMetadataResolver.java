/*
 * Returns the shared archive output schema rather than an invite-specific one, under the same
 * category name as CreateAdminconversationsinviteInputMetadataResolver, keeping input and output
 * paired.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateAdminconversationsinviteOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/adminconversationsarchive-output-schema.json";
  }

  public String getCategoryName() {
    return "create-adminconversationsinvite-type-resolver";
  }

}
