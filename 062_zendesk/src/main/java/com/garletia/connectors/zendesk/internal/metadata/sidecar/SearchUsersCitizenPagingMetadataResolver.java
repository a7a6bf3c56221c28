package com.garletia.connectors.zendesk.internal.metadata.sidecar;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/**
 * Type of the items the Search Users operation pages through.
 */
public class SearchUsersCitizenPagingMetadataResolver extends PagingJsonMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Items use the on-updated user response schema under sources, not /schemas/user.json.
    return "/schemas/sources/user/on-updated-user-response.json";
  }

  @Override
  public String getCategoryName() {
    return "search-user-citizen-type-resolver";
  }
}
