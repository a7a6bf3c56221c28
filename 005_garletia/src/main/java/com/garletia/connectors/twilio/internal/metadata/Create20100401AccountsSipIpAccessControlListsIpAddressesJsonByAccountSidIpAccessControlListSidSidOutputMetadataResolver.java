/*
 * Gives the base JSON output resolver the IP access control list address schema for the {Sid}
 * create call. It also gives the category name that this operation's input resolver uses as well.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/SIP/IpAccessControlLists/{IpAccessControlListSid}/IpAddresses/{Sid}.json}. */
public class Create20100401AccountsSipIpAccessControlListsIpAddressesJsonByAccountSidIpAccessControlListSidSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountsipipaccesscontrollistipaddress.json";
  }

  public String getCategoryName() {
    return "create-2010-04-01-accounts-sip-ip-access-control-lists-ip-addressesjson-by-account-sid-ip-access-control-list-sid-sid-type-resolver";
  }
}
