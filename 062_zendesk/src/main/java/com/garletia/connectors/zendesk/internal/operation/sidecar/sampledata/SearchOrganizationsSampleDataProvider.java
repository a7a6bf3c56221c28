package com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata;

/**
 * Sample data for public search one page for organizations in Zendesk
 */
public class SearchOrganizationsSampleDataProvider extends SearchAbstractSampleDataProvider {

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
    // Becomes the search query "type:organization".
    return "organization";
  }
}
