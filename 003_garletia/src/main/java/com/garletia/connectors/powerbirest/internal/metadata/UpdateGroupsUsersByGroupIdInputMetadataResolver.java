/*
 * Points the inherited JSON input resolver at the schema that types this operation's request body.
 */
package com.garletia.connectors.powerbirest.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The JSON request body of the updateGroupsUsersByGroupId operation.
 */
public class UpdateGroupsUsersByGroupIdInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  protected String getSchemaPath() {
    // CreateGroupsUsersByGroupIdInputMetadataResolver returns this same path, so adding and
    // updating a group user share one type.
    return "/schemas/create-admin-groups-users-by-group-id-input-schema.json";
  }
}
