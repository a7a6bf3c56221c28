/*
 * Types the result of reading one assigned add-on of an incoming phone number. It supplies a fixed
 * schema path and a category name naming the {ResourceSid} and {Sid} path keys to the base JSON
 * output resolver.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/{ResourceSid}/AssignedAddOns/{Sid}.json}. */
public class Get20100401AccountsIncomingPhoneNumbersAssignedAddOnsJsonByAccountSidResourceSidSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountincomingphonenumberassignedaddon.json";
  }

  public String getCategoryName() {
    return "get-2010-04-01-accounts-incoming-phone-numbers-assigned-add-onsjson-by-account-sid-resource-sid-sid-type-resolver";
  }
}
