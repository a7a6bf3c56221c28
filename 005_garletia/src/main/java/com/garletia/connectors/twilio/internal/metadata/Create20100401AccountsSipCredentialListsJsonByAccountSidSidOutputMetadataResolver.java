/*
 * Gives the base JSON output resolver the credential list schema path for the {Sid} create call.
 * It also returns the category name that the matching input resolver for this operation uses.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/SIP/CredentialLists/{Sid}.json}. */
public class Create20100401AccountsSipCredentialListsJsonByAccountSidSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountsipcredentiallist.json";
  }

  public String getCategoryName() {
    return "create-2010-04-01-accounts-sip-credential-listsjson-by-account-sid-sid-type-resolver";
  }
}
