/*
 * Ties one add-on result payload response to its schema and category; the inherited JSON resolver
 * holds all the logic, and these two methods only return constants.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/Recordings/{ReferenceSid}/AddOnResults/{AddOnResultSid}/Payloads/{Sid}.json}. */
public class Get20100401AccountsRecordingsAddOnResultsPayloadsJsonByAccountSidReferenceSidAddOnResultSidSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountrecordingaddonresultpayload.json";
  }

  /**
   * The category string follows the path: each segment and parameter, lowercased and
   * hyphen-joined.
   */
  public String getCategoryName() {
    return "get-2010-04-01-accounts-recordings-add-on-results-payloadsjson-by-account-sid-reference-sid-add-on-result-sid-sid-type-resolver";
  }
}
