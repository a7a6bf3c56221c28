/*
 * Supplies a JSON output resolver with two fixed strings, a schema path and a category name, so
 * the response of this assigned add-on endpoint gets a JSON type.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/{ResourceSid}/AssignedAddOns.json}. */
public class Create20100401AccountsIncomingPhoneNumbersAssignedAddOnsjsonByAccountSidResourceSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountincomingphonenumberassignedaddon.json";
  }

  public String getCategoryName() {
    // Constant string; no other resolver in this package shares this value.
    return "create-2010-04-01-accounts-incoming-phone-numbers-assigned-add-onsjson-by-account-sid-resource-sid-type-resolver";
  }
}
