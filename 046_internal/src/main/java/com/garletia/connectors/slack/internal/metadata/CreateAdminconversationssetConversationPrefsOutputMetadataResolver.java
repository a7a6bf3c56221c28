/*
 * Pairs with an input resolver that has its own schema, yet returns the shared archive output
 * schema, under the same hyphenated category name as that input resolver.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateAdminconversationssetConversationPrefsOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/adminconversationsarchive-output-schema.json";
  }

  public String getCategoryName() {
    return "create-adminconversationsset-conversation-prefs-type-resolver";
  }

}
