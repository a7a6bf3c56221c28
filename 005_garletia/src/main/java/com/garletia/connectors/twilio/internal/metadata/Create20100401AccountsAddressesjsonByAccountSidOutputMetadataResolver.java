/*
 * Gives JSON output metadata for the addressesjson operation from the account address schema, the
 * same schema the SID-keyed address output resolver uses.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

public class Create20100401AccountsAddressesjsonByAccountSidOutputMetadataResolver
  extends JsonOutputMetadataResolver
{
  @Override
  public String getSchemaPath()
  {
    return "/schemas/apiv2010accountaddress.json";
  }
  
  public String getCategoryName()
  {
    return "create-2010-04-01-accounts-addressesjson-by-account-sid-type-resolver";
  }
}
