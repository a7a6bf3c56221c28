/*
 * Supplies the inherited JSON resolver with a fixed schema path and category name for one outgoing
 * caller ID record; neither method reads any state.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/OutgoingCallerIds/{Sid}.json}. */
public class Get20100401AccountsOutgoingCallerIdsJsonByAccountSidSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * Schema file shared with ListOutgoingCallerIdPagingMetadataResolver.
   */
  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountoutgoingcallerid.json";
  }

  public String getCategoryName() {
    return "get-2010-04-01-accounts-outgoing-caller-idsjson-by-account-sid-sid-type-resolver";
  }
}
