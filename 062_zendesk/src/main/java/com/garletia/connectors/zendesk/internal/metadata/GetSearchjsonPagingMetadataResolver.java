package com.garletia.connectors.zendesk.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/**
 * DataSense type of one search result (an item of the pages' "results").
 */
public class GetSearchjsonPagingMetadataResolver extends PagingJsonMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Describes one result item, not the whole page; the paging parent wraps it.
    return "/schemas/search-result.json";
  }

  @Override
  public String getCategoryName() {
    return "get-searchjson-type-resolver";
  }
}
