/*
 * Reuses the archive input schema for this resolver rather than a schema of its own, under a
 * hyphenated category name that its output resolver returns as well.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

public class CreateAdminconversationsconvertToPrivateInputMetadataResolver extends JsonInputMetadataResolver {

  public String getCategoryName() {
    return "create-adminconversationsconvert-to-private-type-resolver";
  }

  @Override
  public String getSchemaPath() {
    return "/schemas/adminconversationsarchive-input-schema.json";
  }
}
