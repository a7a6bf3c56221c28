/*
 * Hands the inherited JSON output resolver a fixed schema path and category name for reading one
 * S/MIME info entry.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailuserssettingssendAssmimeInfoget operation, from its bundled JSON schema.
 */
public class GmailuserssettingssendAssmimeInfogetOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Both smimeInfo-insert resolvers also name this file, so one schema serves all three.
    return "/schemas/gmailuserssettingssendassmimeinfoget-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingssendassmimeinfoget-type-resolver";
  }

}
