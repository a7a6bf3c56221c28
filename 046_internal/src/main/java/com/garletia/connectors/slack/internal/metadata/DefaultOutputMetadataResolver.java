package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** The plain Slack answer (`/schemas/default.json`) of the operations with no schema of their own. */
public class DefaultOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/default.json";
  }

  /**
   * Matches DefaultInputMetadataResolver's category string; a rename here must be repeated there
   * too.
   */
  public String getCategoryName() {
    return "default-type-resolver";
  }
}
