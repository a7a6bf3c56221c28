package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of getAbout: a Drive about resource, from its JSON schema.
 */
public class GetAboutOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * Among the resolvers here, only this one reads the about schema.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/about.json";
  }
}
