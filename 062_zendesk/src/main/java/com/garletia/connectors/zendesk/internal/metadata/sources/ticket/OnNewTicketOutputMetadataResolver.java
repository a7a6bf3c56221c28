/*
 * Supplies the JSON output resolver base class with the schema path and category name that
 * describe what the new-ticket source emits.
 */
package com.garletia.connectors.zendesk.internal.metadata.sources.ticket;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata resolver for the OnNewTicket source.
 */
public class OnNewTicketOutputMetadataResolver extends JsonOutputMetadataResolver {

    @Override
    public String getSchemaPath() {
        return "/schemas/sources/ticket/on-new-ticket-response.json";
    }

    @Override
    public String getCategoryName() {
        return "OnNewTicketCategory";
    }
}
