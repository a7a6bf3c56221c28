package com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata;

/**
 * Sample data for public search one page for tickets in Zendesk
 */
public class SearchTicketsSampleDataProvider extends SearchAbstractSampleDataProvider {

  @Override
  protected String buildTransformationScript() {
    // Returns one element of the search "results" array as is, without a wrapping key.
    return "%dw 2.0\n" +
        "output application/json\n" +
        "---\n" +
        "payload.results[randomInt(sizeOf(payload.results)-1)]";
  }

  @Override
  protected String getObjectType() {
    // Becomes the search query "type:ticket".
    return "ticket";
  }
}
