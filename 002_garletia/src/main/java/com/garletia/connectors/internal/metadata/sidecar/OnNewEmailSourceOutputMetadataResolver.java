/*
 * Types each event of the new-email trigger source from a bundled JSON schema in the sidecar
 * schemas folder, under its own category name.
 */
package com.garletia.connectors.internal.metadata.sidecar;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * Output metadata resolver for the on new email trigger source.
 */
public class OnNewEmailSourceOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/sidecar/gmail-trigger-message-output-schema.json";
  }

  @Override
  public String getCategoryName() {
    return "on-new-email-source-citizen-type-resolver";
  }
}
