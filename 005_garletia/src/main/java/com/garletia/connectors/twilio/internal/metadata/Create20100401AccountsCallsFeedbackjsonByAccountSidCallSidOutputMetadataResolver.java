/*
 * Gives JSON output metadata for the calls feedback operation keyed by account SID and call SID,
 * from the call feedback schema, under the same category as its input resolver.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class Create20100401AccountsCallsFeedbackjsonByAccountSidCallSidOutputMetadataResolver
  extends JsonOutputMetadataResolver
{
  @Override
  public String getSchemaPath()
  {
    return "/schemas/apiv2010accountcallcall-feedback.json";
  }
  
  public String getCategoryName()
  {
    return "create-2010-04-01-accounts-calls-feedbackjson-by-account-sid-call-sid-type-resolver";
  }
}
