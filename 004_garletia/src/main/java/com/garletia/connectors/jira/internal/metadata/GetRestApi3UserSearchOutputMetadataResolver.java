package com.garletia.connectors.jira.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of getRestApi3UserSearch, from a JSON schema.
 */
public class GetRestApi3UserSearchOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * This is one of several resolvers reading user-list.json, so a change to that schema affects
   * each one.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/user-list.json";
  }
}
