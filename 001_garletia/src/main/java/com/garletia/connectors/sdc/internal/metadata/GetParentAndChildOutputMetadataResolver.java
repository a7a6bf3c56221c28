/*
 * Resolves parent-and-child lookup output from its own JSON schema resource, separate from the
 * generic query schema used for parent lookups.
 */
package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetParentAndChildOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/get-parent-and-child-output-schema.json";
  }

  public String getCategoryName() {
    return "get-parent-and-child-type-resolver";
  }
}
