/*
 * Points the JSON output resolver at default.json, which seven other output resolvers here also
 * return, under the same category name as its input resolver.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class CreateAdminappsapproveOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/default.json";
  }

  public String getCategoryName() {
    return "create-adminappsapprove-type-resolver";
  }

}
