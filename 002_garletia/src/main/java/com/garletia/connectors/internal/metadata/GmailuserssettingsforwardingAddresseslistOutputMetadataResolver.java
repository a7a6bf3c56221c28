/*
 * Supplies the inherited JSON output resolver with the constant schema path and category name for
 * listing forwarding addresses.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailuserssettingsforwardingAddresseslist operation, from its bundled JSON schema.
 */
public class GmailuserssettingsforwardingAddresseslistOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // A resource of its own, apart from the file shared by the create and get resolvers.
    return "/schemas/gmailuserssettingsforwardingaddresseslist-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingsforwardingaddresseslist-type-resolver";
  }

}
