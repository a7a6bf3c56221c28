/*
 * Returns the shared default.json output schema for the add-group operation, under the same
 * hyphenated category name its form-urlencoded input resolver returns, keeping the pair together.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateAdminconversationsrestrictAccessaddGroupOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/default.json";
  }

  public String getCategoryName() {
    return "create-adminconversationsrestrict-accessadd-group-type-resolver";
  }

}
