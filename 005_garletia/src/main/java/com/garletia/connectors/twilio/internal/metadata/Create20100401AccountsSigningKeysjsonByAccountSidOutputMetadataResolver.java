/*
 * Supplies a JSON output resolver with a fixed schema path and category name for the signing keys
 * list response.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/SigningKeys.json}. */
public class Create20100401AccountsSigningKeysjsonByAccountSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Shared with the single signing key {Sid} output resolver.
    return "/schemas/apiv2010accountsigningkey.json";
  }

  public String getCategoryName() {
    // Same string as the SigningKeys.json input resolver.
    return "create-2010-04-01-accounts-signing-keysjson-by-account-sid-type-resolver";
  }
}
