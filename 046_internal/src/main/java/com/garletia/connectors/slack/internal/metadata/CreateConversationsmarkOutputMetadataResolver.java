/*
 * Fixes the JSON output resolver's schema to the default file and its category to the string the
 * mark input resolver returns.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateConversationsmarkOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/default.json";
  }

  public String getCategoryName() {
    return "create-conversationsmark-type-resolver";
  }
}
