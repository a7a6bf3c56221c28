/*
 * Returns constant schema path and category name strings that the inherited JSON output resolver
 * uses for creating forwarding addresses.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailuserssettingsforwardingAddressescreate operation, from its bundled JSON schema.
 */
public class GmailuserssettingsforwardingAddressescreateOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Same resource as the create input resolver, so one schema file covers both sides.
    return "/schemas/gmailuserssettingsforwardingaddressescreate-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    // Identical category string to the create input resolver.
    return "gmailuserssettingsforwardingaddressescreate-type-resolver";
  }

}
