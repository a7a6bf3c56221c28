/*
 * Supplies a JSON output resolver with a fixed schema path and category name for the response
 * about one credential in a credential list.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/SIP/CredentialLists/{CredentialListSid}/Credentials/{Sid}.json}. */
public class Create20100401AccountsSipCredentialListsCredentialsJsonByAccountSidCredentialListSidSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Schema used only by this resolver among those in this package.
    return "/schemas/apiv2010accountsipcredentiallistcredential.json";
  }

  public String getCategoryName() {
    // Same string as the input resolver for this endpoint.
    return "create-2010-04-01-accounts-sip-credential-lists-credentialsjson-by-account-sid-credential-list-sid-sid-type-resolver";
  }
}
