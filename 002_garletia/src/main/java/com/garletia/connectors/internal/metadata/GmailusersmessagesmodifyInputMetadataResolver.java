package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the Gmailusersmessagesmodify operation, from its bundled JSON schema.
 */
public class GmailusersmessagesmodifyInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Takes the threadsmodify input schema, so edits there also change the message modify input
    // type.
    return "/schemas/gmailusersthreadsmodify-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailusersmessagesmodify-type-resolver";
  }

}
