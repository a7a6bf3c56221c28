package com.garletia.connectors.googledrive.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.JsonInputMetadataResolver;

/**
 * The type of the input body of createFilesFields: a Drive file resource, from its JSON schema.
 */
public class CreateFilesFieldsInputMetadataResolver extends JsonInputMetadataResolver {

  /**
   * The body is typed as a full file resource, the same schema createFiles uses.
   */
  @Override
  protected String getSchemaPath() {
    return "schemas/file.json";
  }
}
