/*
 * Builds input metadata from the add_alias JSON schema through FromJsonInputMetadataResolver, but
 * overrides the reported format to form-urlencoded, so the input is described as a URL-encoded
 * form rather than JSON.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.FromJsonInputMetadataResolver;

import org.mule.metadata.api.model.MetadataFormat;

public class CreateAdminemojiaddAliasInputMetadataResolver extends FromJsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/adminemojiadd_alias-input-schema.json";
  }

  public String getCategoryName() {
    return "create-adminemojiadd-alias-type-resolver";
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
