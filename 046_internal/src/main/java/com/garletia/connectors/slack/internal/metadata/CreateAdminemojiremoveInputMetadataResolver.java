/*
 * Builds input metadata from the emoji remove JSON schema through FromJsonInputMetadataResolver,
 * but overrides the reported format to form-urlencoded, so the input is described as a URL-encoded
 * form rather than JSON.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.FromJsonInputMetadataResolver;

import org.mule.metadata.api.model.MetadataFormat;

public class CreateAdminemojiremoveInputMetadataResolver extends FromJsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/adminemojiremove-input-schema.json";
  }

  public String getCategoryName() {
    return "create-adminemojiremove-type-resolver";
  }

  /**
   * The form-urlencoded media type fills the name, the id and the only accepted MIME type, and a
   * new MetadataFormat is built on every call.
   */
  @Override
  public MetadataFormat getFormat() {
    return new MetadataFormat("application/x-www-form-urlencoded", "application/x-www-form-urlencoded",
                              new String[] {"application/x-www-form-urlencoded"});
  }
}
