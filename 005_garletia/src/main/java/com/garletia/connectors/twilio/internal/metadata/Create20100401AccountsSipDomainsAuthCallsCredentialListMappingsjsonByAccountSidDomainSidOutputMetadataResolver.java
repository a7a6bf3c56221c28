/*
 * Gives the base JSON output resolver the credential list mapping schema for this create
 * operation. It also gives the category name that the operation shares with its input resolver;
 * both values are fixed literals.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/SIP/Domains/{DomainSid}/Auth/Calls/CredentialListMappings.json}. */
public class Create20100401AccountsSipDomainsAuthCallsCredentialListMappingsjsonByAccountSidDomainSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountsipdomainauthcallcredentiallistmapping.json";
  }

  public String getCategoryName() {
    return "create-2010-04-01-accounts-sip-domains-auth-calls-credential-list-mappingsjson-by-account-sid-domain-sid-type-resolver";
  }
}
