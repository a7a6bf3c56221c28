/*
 * Describes the operation's JSON request body with the shared /schemas/default.json schema, under
 * the same category string as CreatePinsremoveOutputMetadataResolver.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

public class CreatePinsremoveInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/default.json";
  }

  public String getCategoryName() {
    return "create-pinsremove-type-resolver";
  }
}
