/*
 * Gives JSON output metadata for the call payments operation keyed by account SID, call SID and
 * SID, from the call payments schema, under the same category as its input resolver.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class Create20100401AccountsCallsPaymentsJsonByAccountSidCallSidSidOutputMetadataResolver
  extends JsonOutputMetadataResolver
{
  @Override
  public String getSchemaPath()
  {
    return "/schemas/apiv2010accountcallpayments.json";
  }
  
  public String getCategoryName()
  {
    return "create-2010-04-01-accounts-calls-payments-json-by-account-sid-call-sid-sid-type-resolver";
  }
}
