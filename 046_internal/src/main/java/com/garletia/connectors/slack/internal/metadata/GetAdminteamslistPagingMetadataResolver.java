/*
 * Supplies paged-result metadata from the shared /schemas/default.json schema; all other paging
 * behaviour comes from PagingJsonMetadataResolver.
 */
package com.garletia.connectors.slack.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

public class GetAdminteamslistPagingMetadataResolver extends PagingJsonMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/default.json";
  }
}
