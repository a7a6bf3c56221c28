/*
 * Returns fixed schema path and category name strings to the inherited JSON output resolver for
 * inserting S/MIME info.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the GmailuserssettingssendAssmimeInfoinsert operation, from its bundled JSON schema.
 */
public class GmailuserssettingssendAssmimeInfoinsertOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Shared with the get output and insert input resolvers.
    return "/schemas/gmailuserssettingssendassmimeinfoget-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailuserssettingssendassmimeinfoinsert-type-resolver";
  }

}
