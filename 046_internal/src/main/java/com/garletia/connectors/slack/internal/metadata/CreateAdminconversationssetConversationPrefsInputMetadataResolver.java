/*
 * Gives the JSON input resolver its own set_conversation_prefs input schema and a hyphenated
 * category name, the same string its output resolver returns, so both stay in one category.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

public class CreateAdminconversationssetConversationPrefsInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/adminconversationsset_conversation_prefs-input-schema.json";
  }

  public String getCategoryName() {
    return "create-adminconversationsset-conversation-prefs-type-resolver";
  }
}
