/*
 * Exposes entity-set listing as a paged operation. It builds no request itself: it returns a new
 * stateful pager that fetches each page later, on demand, through a connection supplied by the
 * runtime.
 */
package com.garletia.connectors.dynamics365bc.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectors.dynamics365bc.internal.model.CommonQueryParameters;
import com.garletia.connectors.dynamics365bc.internal.model.ExpandableEntityParameterGroup;
import com.garletia.connectors.dynamics365bc.internal.operation.pagination.ListPagingProvider;

/** Lists an entity set page by page. */
public class ListEntitiesOperation extends EntityOperationSupport {

  public ListPagingProvider listEntities(RestConfiguration config, String companyId, ExpandableEntityParameterGroup entity,
                                         CommonQueryParameters query, NonEntityRequestParameters parameters, int pageSize) {
    // Each call gets its own pager, so the next-link and done state are never shared between two
    // listings.
    return new ListPagingProvider(config, query, parameters, companyId, entity, pageSize);
  }
}
