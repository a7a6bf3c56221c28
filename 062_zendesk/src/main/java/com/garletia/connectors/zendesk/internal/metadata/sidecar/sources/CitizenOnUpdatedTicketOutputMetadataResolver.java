/*
 * Supplies the superclass with the schema path and category name for an updated-ticket source's
 * output; OnUpdatedTicketOutputMetadataResolver returns these same two values.
 */
package com.garletia.connectors.zendesk.internal.metadata.sidecar.sources;

import com.garletia.connectors.zendesk.internal.metadata.sidecar.ZendeskAbstractMetadataResolver;

/**
 * Output metadata resolver for the citizen OnUpdatedTicket source.
 */
public class CitizenOnUpdatedTicketOutputMetadataResolver extends ZendeskAbstractMetadataResolver {

    @Override
    public String getSchemaPath() {
        return "/schemas/sources/ticket/on-updated-ticket-response.json";
    }

    @Override
    public String getCategoryName() {
        return "OnUpdatedTicketCategory";
    }
}
