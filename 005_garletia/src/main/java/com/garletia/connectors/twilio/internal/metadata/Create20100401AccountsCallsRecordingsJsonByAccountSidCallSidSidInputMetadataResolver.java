/*
 * Gives input metadata for the call recordings operation keyed by account SID, call SID and SID,
 * from a JSON schema resource, declared as form-urlencoded.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.FromJsonInputMetadataResolver;

import org.mule.metadata.api.model.MetadataFormat;

public class Create20100401AccountsCallsRecordingsJsonByAccountSidCallSidSidInputMetadataResolver
  extends FromJsonInputMetadataResolver
{
  @Override
  public String getSchemaPath()
  {
    return "/schemas/2010_04_01-accounts-calls-recordings-json-input-schema.json";
  }
  
  public String getCategoryName()
  {
    // The category string is what ties this resolver to any resolver that declares the same name.
    return "create-2010-04-01-accounts-calls-recordings-json-by-account-sid-call-sid-sid-type-resolver";
  }
  
  @Override
  public MetadataFormat getFormat()
  {
    // Form-urlencoded fills both format strings and is the only valid media type.
    return new MetadataFormat("application/x-www-form-urlencoded", "application/x-www-form-urlencoded", new String[] { "application/x-www-form-urlencoded" });
  }
}
