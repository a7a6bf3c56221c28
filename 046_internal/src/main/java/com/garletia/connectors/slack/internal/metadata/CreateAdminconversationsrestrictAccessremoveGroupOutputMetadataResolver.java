/*
 * Returns the shared default.json output schema for remove-group, under the same hyphenated
 * category name its form-urlencoded input resolver returns, keeping the pair together.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateAdminconversationsrestrictAccessremoveGroupOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/default.json";
  }

  public String getCategoryName() {
    return "create-adminconversationsrestrict-accessremove-group-type-resolver";
  }

}
