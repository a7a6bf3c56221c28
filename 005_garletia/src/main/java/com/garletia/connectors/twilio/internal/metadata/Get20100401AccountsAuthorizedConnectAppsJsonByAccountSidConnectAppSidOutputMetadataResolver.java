/*
 * Types the result of reading one authorized connect app by {ConnectAppSid}. It returns a fixed
 * schema path and a category name for the base JSON output resolver, with no input resolver shown
 * for the operation.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/AuthorizedConnectApps/{ConnectAppSid}.json}. */
public class Get20100401AccountsAuthorizedConnectAppsJsonByAccountSidConnectAppSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountauthorizedconnectapp.json";
  }

  public String getCategoryName() {
    return "get-2010-04-01-accounts-authorized-connect-appsjson-by-account-sid-connect-app-sid-type-resolver";
  }
}
