/*
 * Types the result of reading one notification by {Sid}. It returns a fixed schema path and a
 * category name that the base JSON output resolver takes through its two hooks.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/Notifications/{Sid}.json}. */
public class Get20100401AccountsNotificationsJsonByAccountSidSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountcallnotification.json";
  }

  public String getCategoryName() {
    return "get-2010-04-01-accounts-notificationsjson-by-account-sid-sid-type-resolver";
  }
}
