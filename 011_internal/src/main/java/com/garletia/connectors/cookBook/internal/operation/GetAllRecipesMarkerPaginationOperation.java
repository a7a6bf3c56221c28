/*
 * Lists all recipes from the /recipes-marker endpoint as a paged stream, where each response
 * carries a marker that selects the next page. Only the provider is built here; the requests run
 * later through the connection it is handed.
 */
package com.garletia.connectors.cookBook.internal.operation;

import com.garletia.connectivity.rest.commons.api.config.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.paging.RestPagingDataWeaveProvider;
import com.garletia.connectivity.rest.commons.api.operation.paging.strategy.DataweaveMarkerPagingStrategy;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class GetAllRecipesMarkerPaginationOperation extends BaseRestOperation {

  @Throws(RestErrorTypeProvider.class)
  public PagingProvider<RestConnection, TypedValue<String>> getAllRecipesMarkerPagination(@Config RestConfiguration configuration) {
    // The strategy is given the name marker and reads the next value with payload.nextMarker from
    // each response. payload.data points at the data field of each page's body, and the lambda
    // supplies a fresh request builder for each connection.
    return new RestPagingDataWeaveProvider(
        restConnection -> HttpRequest.builder().uri(restConnection.getBaseUri() + "/recipes-marker"),
        resolveDefaultResponseMediaType(configuration),
        new DataweaveMarkerPagingStrategy("marker", "#[payload.nextMarker]", getExpressionLanguage()),
        getExpressionLanguage(),
        "payload.data");
  }

}
