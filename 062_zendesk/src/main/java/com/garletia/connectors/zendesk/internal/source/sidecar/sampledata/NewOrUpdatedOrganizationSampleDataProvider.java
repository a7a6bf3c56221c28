/*
 * Supplies sample data for the organization source: getEndpoint names the resource and
 * buildTransformationScript reduces the response payload to a single organization record.
 */
package com.garletia.connectors.zendesk.internal.source.sidecar.sampledata;

import com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata.AbstractSampleDataProvider;

/**
 * Sample data provider for the NewOrUpdatedOrganization source.
 */
public class NewOrUpdatedOrganizationSampleDataProvider extends AbstractSampleDataProvider {


  @Override
  protected String buildTransformationScript() {
    // The DataWeave script picks one element of payload.organizations at a random index and
    // outputs it as JSON.
    return "%dw 2.0\n" +
        "output application/json\n" +
        "---\n" +
        "payload.organizations[randomInt(sizeOf(payload.organizations)-1)]";
  }

  @Override
  protected String getEndpoint() {
    return "organizations";
  }
}
