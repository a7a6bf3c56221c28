/*
 * Gives JSON output metadata for the applications operation keyed by account SID and SID, from the
 * account application schema, under the same category as its input resolver.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class Create20100401AccountsApplicationsJsonByAccountSidSidOutputMetadataResolver
  extends JsonOutputMetadataResolver
{
  @Override
  public String getSchemaPath()
  {
    return "/schemas/apiv2010accountapplication.json";
  }
  
  public String getCategoryName()
  {
    return "create-2010-04-01-accounts-applications-json-by-account-sid-sid-type-resolver";
  }
}
