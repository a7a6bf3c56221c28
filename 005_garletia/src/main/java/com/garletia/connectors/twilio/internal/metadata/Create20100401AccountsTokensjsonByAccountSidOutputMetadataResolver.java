/*
 * Returns the account token schema path and the category name shared with the token input
 * resolver. The base JSON output resolver types the result from these.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/Tokens.json}. */
public class Create20100401AccountsTokensjsonByAccountSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accounttoken.json";
  }

  public String getCategoryName() {
    return "create-2010-04-01-accounts-tokensjson-by-account-sid-type-resolver";
  }
}
