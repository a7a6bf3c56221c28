package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * The type of the output of onNewFileTrigger: a Drive file resource, from its JSON schema.
 */
public class OnNewFileTriggerOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * The output is one file resource, the schema the file operations also read.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/file.json";
  }
}
