/*
 * Describes the IP access control list mappings of one SIP domain through constant schema and
 * category overrides of the paging JSON resolver.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/** Items of the list at {@code /2010-04-01/Accounts/{AccountSid}/SIP/Domains/{DomainSid}/IpAccessControlListMappings.json}. */
public class ListSipIpAccessControlListMappingPagingMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * Same file as both IP access control list mapping get resolvers.
   */
  @Override
  protected String getSchemaPath() {
    return "/schemas/apiv2010accountsipdomainauthcallipaccesscontrollistmapping.json";
  }

  @Override
  public String getCategoryName() {
    return "list-sip-ip-access-control-list-mapping-type-resolver";
  }
}
