/*
 * Returns the SIP domain schema path and the category name that the {Sid} domains input resolver
 * shares. These let the base JSON output resolver type the result of this create call.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/SIP/Domains/{Sid}.json}. */
public class Create20100401AccountsSipDomainsJsonByAccountSidSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountsipdomain.json";
  }

  public String getCategoryName() {
    return "create-2010-04-01-accounts-sip-domainsjson-by-account-sid-sid-type-resolver";
  }
}
