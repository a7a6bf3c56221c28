/*
 * Gives the inherited JSON input resolver a constant schema path and category name for inserting
 * S/MIME info.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * Input metadata of the GmailuserssettingssendAssmimeInfoinsert operation, from its bundled JSON schema.
 */
public class GmailuserssettingssendAssmimeInfoinsertInputMetadataResolver extends JsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // The insert input is described by the get operation's output schema file.
    return "/schemas/gmailuserssettingssendassmimeinfoget-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    // Same category string as the insert output resolver.
    return "gmailuserssettingssendassmimeinfoinsert-type-resolver";
  }

}
