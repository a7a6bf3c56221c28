/*
 * Reuses the archive output schema for this resolver, with the same hyphenated category name as
 * CreateAdminconversationsconvertToPrivateInputMetadataResolver, so both resolvers fall into one
 * category.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateAdminconversationsconvertToPrivateOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/adminconversationsarchive-output-schema.json";
  }

  public String getCategoryName() {
    return "create-adminconversationsconvert-to-private-type-resolver";
  }

}
