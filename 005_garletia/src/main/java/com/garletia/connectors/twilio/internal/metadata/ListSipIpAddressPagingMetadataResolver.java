/*
 * Returns constant schema and category values for the IP addresses inside one SIP IP access
 * control list, used by the inherited paging JSON resolver.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/** Items of the list at {@code /2010-04-01/Accounts/{AccountSid}/SIP/IpAccessControlLists/{IpAccessControlListSid}/IpAddresses.json}. */
public class ListSipIpAddressPagingMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * Shared with the single IP address get resolver.
   */
  @Override
  protected String getSchemaPath() {
    return "/schemas/apiv2010accountsipipaccesscontrollistipaddress.json";
  }

  @Override
  public String getCategoryName() {
    return "list-sip-ip-address-type-resolver";
  }
}
