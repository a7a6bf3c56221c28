/*
 * Returns constant metadata, a schema path and a category name, for one recording add-on result.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/Recordings/{ReferenceSid}/AddOnResults/{Sid}.json}. */
public class Get20100401AccountsRecordingsAddOnResultsJsonByAccountSidReferenceSidSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountrecordingaddonresult.json";
  }

  /**
   * The category spells out the method, date, path segments and parameters, lowercased and
   * hyphen-joined.
   */
  public String getCategoryName() {
    return "get-2010-04-01-accounts-recordings-add-on-resultsjson-by-account-sid-reference-sid-sid-type-resolver";
  }
}
