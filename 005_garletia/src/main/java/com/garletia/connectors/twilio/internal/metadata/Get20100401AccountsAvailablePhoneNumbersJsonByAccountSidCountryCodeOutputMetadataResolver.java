/*
 * Types the result of looking up available phone numbers for a {CountryCode}. It returns a fixed
 * schema path and category name to the base JSON output resolver through its two hooks.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/AvailablePhoneNumbers/{CountryCode}.json}. */
public class Get20100401AccountsAvailablePhoneNumbersJsonByAccountSidCountryCodeOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountavailablephonenumber.json";
  }

  public String getCategoryName() {
    return "get-2010-04-01-accounts-available-phone-numbersjson-by-account-sid-country-code-type-resolver";
  }
}
