/*
 * Declares the output type of the attachments-get operation by naming a bundled JSON schema and a
 * metadata category for the JSON output resolver it extends.
 */
package com.garletia.connectors.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata of the Gmailusersmessagesattachmentsget operation, from its bundled JSON schema.
 */
public class GmailusersmessagesattachmentsgetOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/gmailusersmessagesattachmentsget-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "gmailusersmessagesattachmentsget-type-resolver";
  }

}
