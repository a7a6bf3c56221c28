/*
 * Resolves output metadata for the computed profile view from its own JSON schema resource on the
 * classpath, under a matching category name.
 */
package com.garletia.connectors.sdc.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class GetComputedViewForProfileOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/get-computed-view-for-profile-output-schema.json";
  }

  public String getCategoryName() {
    return "get-computed-view-for-profile-type-resolver";
  }
}
