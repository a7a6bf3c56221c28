/*
 * Picks one entry at random from the tickets array of /tickets.json. It returns that entry beside
 * a fixed audit object whose events list holds one literal Comment entry, so the sample carries
 * both a ticket field and an audit field.
 */
package com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata;

/**
 * Sample data from one page of Tickets in Zendesk
 * 
 */
public class TicketSampleDataProvider extends AbstractSampleDataProvider {

  @Override
  protected String buildTransformationScript() {
    return "%dw 2.0\n" +
        "output application/json\n" +
        "---\n" +
        "{\n" +
        "    \"ticket\" : payload.tickets[randomInt(sizeOf(payload.tickets)-1)],\n" +
        "    \"audit\" : {\n" +
        "            \"events\": [\n" +
        "                {\n" +
        "                    \"body\" : \"scx\",\n" +
        "                    \"id\" : 1749331618302,\n" +
        "                    \"public\" : false,\n" +
        "                    \"type\" : \"Comment\"\n" +
        "                }\n" +
        "            ]\n" +
        "    }\n" +
        "\n" +
        "}";
  }

  @Override
  protected String getEndpoint() {
    // The base class turns this into the /tickets.json request path.
    return "tickets";
  }
}
