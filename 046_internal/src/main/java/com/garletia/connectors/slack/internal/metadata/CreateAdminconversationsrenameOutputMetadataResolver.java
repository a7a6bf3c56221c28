/*
 * Returns the shared archive output schema rather than a rename-specific one, under the same
 * category name as CreateAdminconversationsrenameInputMetadataResolver, keeping input and output
 * paired.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateAdminconversationsrenameOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/adminconversationsarchive-output-schema.json";
  }

  public String getCategoryName() {
    return "create-adminconversationsrename-type-resolver";
  }

}
