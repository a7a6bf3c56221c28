package com.garletia.connectors.zendesk.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * DataSense type of the operation's input, read from a JSON schema.
 */
public class UpdateTicketsIdjsonInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Ticket create and update resolvers, input and output, all read this one schema.
    return "/schemas/ticket.json";
  }

  @Override
  public String getCategoryName() {
    // Matches the output resolver's category, so both types of this operation share it.
    return "update-tickets-idjson-type-resolver";
  }
}
