/*
 * Returns the fixed key schema path and category name. The base JSON output resolver types the
 * result of reading one key by {Sid} from these.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/Keys/{Sid}.json}. */
public class Get20100401AccountsKeysJsonByAccountSidSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountkey.json";
  }

  public String getCategoryName() {
    return "get-2010-04-01-accounts-keysjson-by-account-sid-sid-type-resolver";
  }
}
