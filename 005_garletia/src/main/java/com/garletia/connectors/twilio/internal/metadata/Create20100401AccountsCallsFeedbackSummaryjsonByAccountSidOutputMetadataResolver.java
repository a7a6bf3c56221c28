/*
 * Gives JSON output metadata for the calls feedback summary operation keyed by account SID, from
 * the call feedback summary schema, under the same category as its input resolver.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class Create20100401AccountsCallsFeedbackSummaryjsonByAccountSidOutputMetadataResolver
  extends JsonOutputMetadataResolver
{
  @Override
  public String getSchemaPath()
  {
    return "/schemas/apiv2010accountcallcall-feedback-summary.json";
  }
  
  public String getCategoryName()
  {
    return "create-2010-04-01-accounts-calls-feedback-summaryjson-by-account-sid-type-resolver";
  }
}
