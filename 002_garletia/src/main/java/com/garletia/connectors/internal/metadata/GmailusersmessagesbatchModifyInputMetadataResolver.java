package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the GmailusersmessagesbatchModify operation, from its bundled JSON schema.
 */
public class GmailusersmessagesbatchModifyInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailusersmessagesbatchmodify-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    // The names are lower-cased, so batchModify becomes batchmodify in both schema path and
    // category.
    return "gmailusersmessagesbatchmodify-type-resolver";
  }

}
