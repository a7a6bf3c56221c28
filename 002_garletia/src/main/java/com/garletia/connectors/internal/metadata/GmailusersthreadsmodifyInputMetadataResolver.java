package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.gmailconnectormule4.rest.commons.api.datasense.metadata.input.JsonInputMetadataResolver;

/**
 * Input metadata for the thread modify operation, built from the bundled JSON schema at the path
 * below.
 */
public class GmailusersthreadsmodifyInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailusersthreadsmodify-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailusersthreadsmodify-type-resolver";
  }

}
