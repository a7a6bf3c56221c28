/*
 * Gives the JSON input resolver its own disconnect_shared input schema and a hyphenated category
 * name, the same string CreateAdminconversationsdisconnectSharedOutputMetadataResolver returns for
 * its output side.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

public class CreateAdminconversationsdisconnectSharedInputMetadataResolver extends JsonInputMetadataResolver {

  public String getCategoryName() {
    return "create-adminconversationsdisconnect-shared-type-resolver";
  }

  @Override
  public String getSchemaPath() {
    return "/schemas/adminconversationsdisconnect_shared-input-schema.json";
  }
}
