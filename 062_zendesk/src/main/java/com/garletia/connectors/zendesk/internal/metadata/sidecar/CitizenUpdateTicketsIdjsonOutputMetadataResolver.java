package com.garletia.connectors.zendesk.internal.metadata.sidecar;

/**
 * Output type of the CitizenUpdateTicketsIdjson operation, with labelled fields.
 */
public class CitizenUpdateTicketsIdjsonOutputMetadataResolver extends ZendeskAbstractMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Same schema as the plain ticket resolvers; only the field labels differ, via the parent.
    return "/schemas/ticket.json";
  }

  @Override
  public String getCategoryName() {
    return "citizen-update-tickets-idjson-type-resolver";
  }
}
