/*
 * Gives the inherited JSON input resolver a fixed schema resource path and category name for
 * creating forwarding addresses.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the GmailuserssettingsforwardingAddressescreate operation, from its bundled JSON schema.
 */
public class GmailuserssettingsforwardingAddressescreateInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // The forwarding-address create and get output resolvers return this same path, so one schema
    // file drives all three.
    return "/schemas/gmailuserssettingsforwardingaddressescreate-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingsforwardingaddressescreate-type-resolver";
  }

}
