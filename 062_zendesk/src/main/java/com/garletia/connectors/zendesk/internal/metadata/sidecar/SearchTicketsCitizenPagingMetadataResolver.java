/*
 * Gives the paged ticket search its item type, taken from the ticket update response schema
 * instead of the plain ticket schema.
 */
package com.garletia.connectors.zendesk.internal.metadata.sidecar;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/**
 * Type of the items the Search Tickets operation pages through.
 */
public class SearchTicketsCitizenPagingMetadataResolver extends PagingJsonMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/sources/ticket/on-updated-ticket-response.json";
  }

  @Override
  public String getCategoryName() {
    return "search-ticket-citizen-type-resolver";
  }
}
