/*
 * Gives the JSON input resolver its category name and the archive input schema, which the
 * convert-to-private, delete and unarchive input resolvers also return, so editing it changes all
 * four.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

public class CreateAdminconversationsarchiveInputMetadataResolver extends JsonInputMetadataResolver {

  public String getCategoryName() {
    return "create-adminconversationsarchive-type-resolver";
  }

  @Override
  public String getSchemaPath() {
    return "/schemas/adminconversationsarchive-input-schema.json";
  }
}
