/*
 * Feeds the inherited JSON output resolver a constant schema path and category name for reading
 * one forwarding address.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailuserssettingsforwardingAddressesget operation, from its bundled JSON schema.
 */
public class GmailuserssettingsforwardingAddressesgetOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Reuses the create resolvers' schema file, so editing it changes this metadata as well.
    return "/schemas/gmailuserssettingsforwardingaddressescreate-input-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingsforwardingaddressesget-type-resolver";
  }

}
