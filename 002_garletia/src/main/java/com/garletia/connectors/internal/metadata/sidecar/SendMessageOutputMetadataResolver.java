package com.garletia.connectors.internal.metadata.sidecar;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata resolver for the body of a send message operation
 */
public class SendMessageOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * The schema lives under the sidecar folder, apart from the generated per-endpoint schemas.
   */
  @Override
  public String getSchemaPath() {
    return "/schemas/sidecar/gmail-send-message-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "send-message-operation-citizen-type-resolver";
  }
}
