package com.garletia.connectors.zendesk.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/**
 * DataSense type of the operation's output, read from a JSON schema.
 */
public class CreateOrganizationsjsonOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Same schema as the input resolver, so request and response show one type.
    return "/schemas/organization.json";
  }

  @Override
  public String getCategoryName() {
    // Matches the input resolver's category, so both types of this operation share it.
    return "create-organizationsjson-type-resolver";
  }
}
