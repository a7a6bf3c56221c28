/*
 * Builds input metadata from the add-group JSON schema through FromJsonInputMetadataResolver, but
 * overrides the reported format to form-urlencoded instead of JSON.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.FromJsonInputMetadataResolver;

import org.mule.metadata.api.model.MetadataFormat;

public class CreateAdminconversationsrestrictAccessaddGroupInputMetadataResolver extends FromJsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/adminconversationsrestrict_accessadd_group-input-schema.json";
  }

  public String getCategoryName() {
    return "create-adminconversationsrestrict-accessadd-group-type-resolver";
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
