package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the Gmailusersmessagesmodify operation, from its bundled JSON schema.
 */
public class GmailusersmessagesmodifyOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailusersdraftssend-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    // Same category as the messagesmodify input resolver, because resolvers of one operation share
    // a category.
    return "gmailusersmessagesmodify-type-resolver";
  }

}
