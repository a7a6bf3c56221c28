/*
 * Points the JSON input resolver at the form-data schema, shared with the CreateAdminappsapprove
 * input resolver, under the category name its output resolver repeats.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

public class CreateAdminappsrestrictInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/form-data.json";
  }

  public String getCategoryName() {
    return "create-adminappsrestrict-type-resolver";
  }
}
