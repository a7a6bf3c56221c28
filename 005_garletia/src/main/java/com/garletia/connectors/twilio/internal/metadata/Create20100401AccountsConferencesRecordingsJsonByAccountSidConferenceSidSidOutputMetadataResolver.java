/*
 * Types the JSON answer for one conference recording, using the call recording schema and a
 * category string.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/Conferences/{ConferenceSid}/Recordings/{Sid}.json}. */
public class Create20100401AccountsConferencesRecordingsJsonByAccountSidConferenceSidSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // The same schema path the call recording output resolvers return.
    return "/schemas/apiv2010accountcallrecording.json";
  }

  public String getCategoryName() {
    return "create-2010-04-01-accounts-conferences-recordingsjson-by-account-sid-conference-sid-sid-type-resolver";
  }
}
