package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The type of the input body of createChannelsStop: a Drive channel resource, from its JSON schema.
 */
public class CreateChannelsStopInputMetadataResolver extends JsonInputMetadataResolver {

  /**
   * Stopping takes a channel body too, so it shares the watch operations' schema file.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/channel.json";
  }
}
