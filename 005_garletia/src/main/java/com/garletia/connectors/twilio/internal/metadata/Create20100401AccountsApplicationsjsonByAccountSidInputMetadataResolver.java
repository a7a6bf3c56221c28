/*
 * Gives input metadata for the applicationsjson operation keyed by account SID, from a JSON schema
 * resource, while declaring the payload as form-urlencoded.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.FromJsonInputMetadataResolver;

import org.mule.metadata.api.model.MetadataFormat;

public class Create20100401AccountsApplicationsjsonByAccountSidInputMetadataResolver
  extends FromJsonInputMetadataResolver
{
  @Override
  public String getSchemaPath()
  {
    return "/schemas/2010_04_01-accounts-applicationsjson-input-schema.json";
  }
  
  public String getCategoryName()
  {
    // Matches the paired output resolver's category name.
    return "create-2010-04-01-accounts-applicationsjson-by-account-sid-type-resolver";
  }
  
  @Override
  public MetadataFormat getFormat()
  {
    // Form-urlencoded fills both format strings and is the only valid media type.
    return new MetadataFormat("application/x-www-form-urlencoded", "application/x-www-form-urlencoded", new String[] { "application/x-www-form-urlencoded" });
  }
}
