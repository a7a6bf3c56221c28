/*
 * Types the JSON answer for one conference participant through the participant schema and a
 * category string.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/Conferences/{ConferenceSid}/Participants/{CallSid}.json}. */
public class Create20100401AccountsConferencesParticipantsJsonByAccountSidConferenceSidCallSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Also used by the participants-list output resolver.
    return "/schemas/apiv2010accountconferenceparticipant.json";
  }

  public String getCategoryName() {
    // Same string as this endpoint's input resolver.
    return "create-2010-04-01-accounts-conferences-participantsjson-by-account-sid-conference-sid-call-sid-type-resolver";
  }
}
