package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of getRestApi3UserAssignableMultiProjectSearch, from a JSON schema.
 */
public class GetRestApi3UserAssignableMultiProjectSearchOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * This shares user-list.json with the other user search resolvers, so editing that schema
   * changes all of them.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/user-list.json";
  }
}
