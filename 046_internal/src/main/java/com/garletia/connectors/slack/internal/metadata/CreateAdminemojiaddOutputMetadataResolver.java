/*
 * Returns the shared default.json output schema, under the same category name as
 * CreateAdminemojiaddInputMetadataResolver, keeping input and output in one category.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateAdminemojiaddOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/default.json";
  }

  public String getCategoryName() {
    return "create-adminemojiadd-type-resolver";
  }

}
