/*
 * Supplies a JSON output resolver with a fixed schema path and category name for the response of
 * the TollFree numbers endpoint.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/TollFree.json}. */
public class Create20100401AccountsIncomingPhoneNumbersTollFreejsonByAccountSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Schema used only by this resolver among those in this package.
    return "/schemas/apiv2010accountincomingphonenumbertollfree.json";
  }

  public String getCategoryName() {
    // Same string as the TollFree input resolver.
    return "create-2010-04-01-accounts-incoming-phone-numbers-toll-freejson-by-account-sid-type-resolver";
  }
}
