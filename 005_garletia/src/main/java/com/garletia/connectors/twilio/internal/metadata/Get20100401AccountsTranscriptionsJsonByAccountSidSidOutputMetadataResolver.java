/*
 * Returns the transcription schema path and a constant category so the inherited JSON resolver can
 * describe one transcription.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/Transcriptions/{Sid}.json}. */
public class Get20100401AccountsTranscriptionsJsonByAccountSidSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * Schema file shared with ListTranscriptionPagingMetadataResolver.
   */
  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accounttranscription.json";
  }

  public String getCategoryName() {
    return "get-2010-04-01-accounts-transcriptionsjson-by-account-sid-sid-type-resolver";
  }
}
