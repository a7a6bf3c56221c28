/*
 * Picks one entry at random from the users array of /users.json and places it under a user key.
 */
package com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata;

/**
 * Sample data from one page of Users in Zendesk
 */
public class UserSampleDataProvider extends AbstractSampleDataProvider {

  @Override
  protected String buildTransformationScript() {
    return "%dw 2.0\n" +
        "output application/json\n" +
        "---\n" +
        "\"user\" : payload.users[randomInt(sizeOf(payload.users)-1)]";
  }

  @Override
  protected String getEndpoint() {
    return "users";
  }
}
