package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the GmailusersmessagesbatchDelete operation, from its bundled JSON schema.
 */
public class GmailusersmessagesbatchDeleteInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailusersmessagesbatchdelete-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    // The names are lower-cased, so batchDelete becomes batchdelete in both schema path and
    // category.
    return "gmailusersmessagesbatchdelete-type-resolver";
  }

}
