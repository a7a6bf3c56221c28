/*
 * Reuses the archive output schema for this resolver, so changes to that file also reach it, under
 * the category name its input resolver returns.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateAdminconversationsunarchiveOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/adminconversationsarchive-output-schema.json";
  }

  public String getCategoryName() {
    return "create-adminconversationsunarchive-type-resolver";
  }

}
