/*
 * Gives JSON output metadata for the applicationsjson operation from the account application
 * schema, which the SID-keyed applications output resolver also uses.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class Create20100401AccountsApplicationsjsonByAccountSidOutputMetadataResolver
  extends JsonOutputMetadataResolver
{
  @Override
  public String getSchemaPath()
  {
    return "/schemas/apiv2010accountapplication.json";
  }
  
  public String getCategoryName()
  {
    return "create-2010-04-01-accounts-applicationsjson-by-account-sid-type-resolver";
  }
}
