/*
 * Supplies sample data for the ticket source: getEndpoint names the resource and
 * buildTransformationScript reduces the response payload to a single ticket record.
 */
package com.garletia.connectors.zendesk.internal.source.sidecar.sampledata;

import com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata.AbstractSampleDataProvider;

/**
 * Sample data provider for the NewOrUpdatedTicket source.
 */
public class NewOrUpdatedTicketSampleDataProvider extends AbstractSampleDataProvider {

  @Override
  protected String buildTransformationScript() {
    // The DataWeave script picks one element of payload.tickets at a random index and outputs it
    // as JSON.
    return "%dw 2.0\n" +
        "output application/json\n" +
        "---\n" +
        "payload.tickets[randomInt(sizeOf(payload.tickets)-1)]";
  }

  @Override
  protected String getEndpoint() {
    return "tickets";
  }
}
