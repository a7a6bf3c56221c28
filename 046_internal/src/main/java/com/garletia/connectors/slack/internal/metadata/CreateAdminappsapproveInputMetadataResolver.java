/*
 * Points the JSON input resolver at the form-data schema, which the CreateAdminappsrestrict input
 * resolver also uses, under the category name its output resolver repeats.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

public class CreateAdminappsapproveInputMetadataResolver extends JsonInputMetadataResolver  {

  @Override
  public String getSchemaPath() {
    return "/schemas/form-data.json";
  }

  public String getCategoryName() {
    return "create-adminappsapprove-type-resolver";
  }
}
