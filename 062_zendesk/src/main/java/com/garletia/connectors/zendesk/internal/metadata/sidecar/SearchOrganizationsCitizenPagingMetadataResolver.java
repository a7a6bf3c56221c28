/*
 * Gives the paged search over organizations its item type, taken from the organization update
 * response schema rather than the plain organization schema.
 */
package com.garletia.connectors.zendesk.internal.metadata.sidecar;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/**
 * Type of the items the Search Organizations operation pages through.
 */
public class SearchOrganizationsCitizenPagingMetadataResolver extends PagingJsonMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/sources/organization/on-updated-organization-response.json";
  }

  @Override
  public String getCategoryName() {
    return "search-organization-citizen-type-resolver";
  }
}
