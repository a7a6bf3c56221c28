/*
 * Supplies a JSON output resolver with a fixed schema path and category name for the response of
 * the incoming numbers list endpoint.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers.json}. */
public class Create20100401AccountsIncomingPhoneNumbersjsonByAccountSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Shared with the single-number {Sid} output resolver.
    return "/schemas/apiv2010accountincomingphonenumber.json";
  }

  public String getCategoryName() {
    // Same string as the input resolver for this endpoint.
    return "create-2010-04-01-accounts-incoming-phone-numbersjson-by-account-sid-type-resolver";
  }
}
