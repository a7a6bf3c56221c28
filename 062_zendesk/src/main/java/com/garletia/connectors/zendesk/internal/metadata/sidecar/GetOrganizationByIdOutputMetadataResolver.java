package com.garletia.connectors.zendesk.internal.metadata.sidecar;

/**
 * Output type of the GetOrganizationById operation, with labelled fields.
 */
public class GetOrganizationByIdOutputMetadataResolver extends ZendeskAbstractMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Same schema as the plain organization resolvers; only the field labels differ, via the
    // parent.
    return "/schemas/organization.json";
  }

  @Override
  public String getCategoryName() {
    return "get-organization-by-id-type-resolver";
  }
}
