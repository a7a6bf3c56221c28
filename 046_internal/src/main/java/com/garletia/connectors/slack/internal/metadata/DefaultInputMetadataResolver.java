package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/** The plain Slack request body (`/schemas/default.json`) of the operations with no schema of their own. */
public class DefaultInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/default.json";
  }

  /**
   * Same string as DefaultOutputMetadataResolver's category, so the two default resolvers form one
   * category; change both together.
   */
  public String getCategoryName() {
    return "default-type-resolver";
  }
}
