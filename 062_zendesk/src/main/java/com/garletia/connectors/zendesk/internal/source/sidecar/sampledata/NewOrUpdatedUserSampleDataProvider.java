/*
 * Supplies sample data for the user source: getEndpoint names the resource and
 * buildTransformationScript reduces the response payload to a single user record.
 */
package com.garletia.connectors.zendesk.internal.source.sidecar.sampledata;

import com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata.AbstractSampleDataProvider;

/**
 * Sample data provider for the NewOrUpdatedUser source.
 */
public class NewOrUpdatedUserSampleDataProvider extends AbstractSampleDataProvider {

  @Override
  protected String buildTransformationScript() {
    // The DataWeave script picks one element of payload.users at a random index and outputs it as
    // JSON.
    return "%dw 2.0\n" +
        "output application/json\n" +
        "---\n" +
        "payload.users[randomInt(sizeOf(payload.users)-1)]";
  }

  @Override
  protected String getEndpoint() {
    return "users";
  }
}
