/*
 * Supplies the new-message trigger's output metadata from a schema resource of its own instead of
 * the shared default, under a dedicated category.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class OnNewMessageTriggerOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/on-new-message-output-schema.json";
  }

  public String getCategoryName() {
    return "on-new-message-type-resolver";
  }
}
