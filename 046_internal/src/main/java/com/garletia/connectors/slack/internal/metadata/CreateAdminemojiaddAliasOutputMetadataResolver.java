/*
 * Returns the shared default.json output schema, under the same hyphenated category name as its
 * form-urlencoded input resolver, keeping the pair together.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateAdminemojiaddAliasOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/default.json";
  }

  public String getCategoryName() {
    return "create-adminemojiadd-alias-type-resolver";
  }

}
