package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The type of the input body of createChangesWatch: a Drive channel resource, from its JSON schema.
 */
public class CreateChangesWatchInputMetadataResolver extends JsonInputMetadataResolver {

  /**
   * Same channel schema as the output resolver, so request and response share one type.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/channel.json";
  }
}
