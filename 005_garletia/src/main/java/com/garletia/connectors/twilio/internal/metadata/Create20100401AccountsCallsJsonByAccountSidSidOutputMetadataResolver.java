/*
 * Gives JSON output metadata for the calls operation keyed by account SID and SID, from the
 * account call schema, under the same category as its input resolver.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class Create20100401AccountsCallsJsonByAccountSidSidOutputMetadataResolver
  extends JsonOutputMetadataResolver
{
  @Override
  public String getSchemaPath()
  {
    return "/schemas/apiv2010accountcall.json";
  }
  
  public String getCategoryName()
  {
    return "create-2010-04-01-accounts-calls-json-by-account-sid-sid-type-resolver";
  }
}
