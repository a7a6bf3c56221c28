/*
 * Picks one entry at random from the organizations array of /organizations.json and places it
 * under an organization key.
 */
package com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata;

/**
 * Sample data from one page of Organizations in Zendesk
 */
public class OrganizationSampleDataProvider extends AbstractSampleDataProvider {

  @Override
  protected String buildTransformationScript() {
    return "%dw 2.0\n" +
        "output application/json\n" +
        "---\n" +
        "\"organization\" : payload.organizations[randomInt(sizeOf(payload.organizations)-1)]";
  }

  @Override
  protected String getEndpoint() {
    return "organizations";
  }
}
