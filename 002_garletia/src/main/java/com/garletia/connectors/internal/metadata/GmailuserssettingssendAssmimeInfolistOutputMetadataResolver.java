/*
 * Supplies the inherited JSON output resolver with a constant schema path and category name for
 * listing S/MIME info.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailuserssettingssendAssmimeInfolist operation, from its bundled JSON schema.
 */
public class GmailuserssettingssendAssmimeInfolistOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // A resource of its own, separate from the file the get and insert resolvers share.
    return "/schemas/gmailuserssettingssendassmimeinfolist-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingssendassmimeinfolist-type-resolver";
  }

}
