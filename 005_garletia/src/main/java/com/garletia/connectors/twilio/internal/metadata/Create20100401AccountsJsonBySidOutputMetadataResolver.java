/*
 * Supplies a JSON output resolver with a fixed schema path and category name for the account
 * endpoint's response.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{Sid}.json}. */
public class Create20100401AccountsJsonBySidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010account.json";
  }

  public String getCategoryName() {
    // Same string as the account input resolver.
    return "create-2010-04-01-accountsjson-by-sid-type-resolver";
  }
}
