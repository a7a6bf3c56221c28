/*
 * Maps a single recording response to the call recording schema and a fixed category, with no
 * logic beyond two constant returns.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/Recordings/{Sid}.json}. */
public class Get20100401AccountsRecordingsJsonByAccountSidSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * Same schema file as the call and conference recording list resolvers.
   */
  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountcallrecording.json";
  }

  public String getCategoryName() {
    return "get-2010-04-01-accounts-recordingsjson-by-account-sid-sid-type-resolver";
  }
}
