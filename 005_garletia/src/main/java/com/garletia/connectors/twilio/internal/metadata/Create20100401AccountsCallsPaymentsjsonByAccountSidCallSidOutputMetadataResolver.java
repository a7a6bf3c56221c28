/*
 * Gives JSON output metadata for the call paymentsjson operation from the call payments schema,
 * which the SID-keyed payments output resolver also uses.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class Create20100401AccountsCallsPaymentsjsonByAccountSidCallSidOutputMetadataResolver
  extends JsonOutputMetadataResolver
{
  @Override
  public String getSchemaPath()
  {
    return "/schemas/apiv2010accountcallpayments.json";
  }
  
  public String getCategoryName()
  {
    return "create-2010-04-01-accounts-calls-paymentsjson-by-account-sid-call-sid-type-resolver";
  }
}
