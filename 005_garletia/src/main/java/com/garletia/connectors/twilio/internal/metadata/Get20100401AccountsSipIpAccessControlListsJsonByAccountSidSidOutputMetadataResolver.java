/*
 * Names the schema and category that the inherited JSON resolver uses for one SIP IP access
 * control list; both methods return literals.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/SIP/IpAccessControlLists/{Sid}.json}. */
public class Get20100401AccountsSipIpAccessControlListsJsonByAccountSidSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * Schema file shared with ListSipIpAccessControlListPagingMetadataResolver.
   */
  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountsipipaccesscontrollist.json";
  }

  public String getCategoryName() {
    return "get-2010-04-01-accounts-sip-ip-access-control-listsjson-by-account-sid-sid-type-resolver";
  }
}
