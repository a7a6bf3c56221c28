/*
 * Supplies the JSON output resolver base class with the schema path and category name for the
 * updated-ticket source, matching its sidecar counterpart.
 */
package com.garletia.connectors.zendesk.internal.metadata.sources.ticket;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata resolver for the OnUpdatedTicket source.
 */
public class OnUpdatedTicketOutputMetadataResolver extends JsonOutputMetadataResolver {

    @Override
    public String getSchemaPath() {
        return "/schemas/sources/ticket/on-updated-ticket-response.json";
    }

    @Override
    public String getCategoryName() {
        return "OnUpdatedTicketCategory";
    }
}
