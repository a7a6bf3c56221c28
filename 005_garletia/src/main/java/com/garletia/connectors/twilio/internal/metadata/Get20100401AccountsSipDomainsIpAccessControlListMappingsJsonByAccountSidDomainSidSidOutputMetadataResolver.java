/*
 * Binds one SIP domain IP access control list mapping response to a schema and category through
 * two overrides that return literals.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/SIP/Domains/{DomainSid}/IpAccessControlListMappings/{Sid}.json}. */
public class Get20100401AccountsSipDomainsIpAccessControlListMappingsJsonByAccountSidDomainSidSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * Same file that the Auth/Calls mapping get resolver and
   * ListSipIpAccessControlListMappingPagingMetadataResolver use.
   */
  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountsipdomainauthcallipaccesscontrollistmapping.json";
  }

  public String getCategoryName() {
    return "get-2010-04-01-accounts-sip-domains-ip-access-control-list-mappingsjson-by-account-sid-domain-sid-sid-type-resolver";
  }
}
