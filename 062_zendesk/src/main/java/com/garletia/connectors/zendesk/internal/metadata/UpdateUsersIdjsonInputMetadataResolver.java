package com.garletia.connectors.zendesk.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * DataSense type of the operation's input, read from a JSON schema.
 */
public class UpdateUsersIdjsonInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // User create and update resolvers, input and output, all read this one schema.
    return "/schemas/user.json";
  }

  @Override
  public String getCategoryName() {
    // Matches the output resolver's category, so both types of this operation share it.
    return "update-users-idjson-type-resolver";
  }
}
