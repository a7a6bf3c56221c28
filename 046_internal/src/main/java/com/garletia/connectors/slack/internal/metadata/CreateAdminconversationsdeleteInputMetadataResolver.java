/*
 * Reuses the archive input schema for this resolver, so changes to that file also reach it, under
 * the category name its output resolver repeats.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

public class CreateAdminconversationsdeleteInputMetadataResolver extends JsonInputMetadataResolver {

  public String getCategoryName() {
    return "create-adminconversationsdelete-type-resolver";
  }

  @Override
  public String getSchemaPath() {
    return "/schemas/adminconversationsarchive-input-schema.json";
  }
}
