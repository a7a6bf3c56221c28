/*
 * Binds the credential list mappings of one SIP domain to an item schema and category, both
 * constants returned to the inherited paging JSON resolver.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/** Items of the list at {@code /2010-04-01/Accounts/{AccountSid}/SIP/Domains/{DomainSid}/CredentialListMappings.json}. */
public class ListSipCredentialListMappingPagingMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * Same file as both credential list mapping get resolvers.
   */
  @Override
  protected String getSchemaPath() {
    return "/schemas/apiv2010accountsipdomainauthcallcredentiallistmapping.json";
  }

  @Override
  public String getCategoryName() {
    return "list-sip-credential-list-mapping-type-resolver";
  }
}
