/*
 * Lists all recipes from the /recipes-hypermedia-header endpoint as a paged stream. Each next page
 * is found by following a link taken from the previous response. The method only assembles a
 * RestPagingDataWeaveProvider; the page requests run later through the connection the provider is
 * given.
 */
package com.garletia.connectors.cookBook.internal.operation;

import com.garletia.connectivity.rest.commons.api.config.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.paging.RestPagingDataWeaveProvider;
import com.garletia.connectivity.rest.commons.api.operation.paging.strategy.DataweaveHypermediaPagingStrategy;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class GetAllRecipesHypermediaHeaderPaginationOperation extends BaseRestOperation {

  @Throws(RestErrorTypeProvider.class)
  public PagingProvider<RestConnection, TypedValue<String>> getAllRecipesHypermediaHeaderPagination(@Config RestConfiguration configuration) {
    // The lambda returns a fresh, unbuilt request builder for whichever connection is used.
    // link.next names the link to follow, and payload.data points at the data field of each page's
    // body.
    return new RestPagingDataWeaveProvider(
        restConnection -> HttpRequest.builder().uri(restConnection.getBaseUri() + "/recipes-hypermedia-header"),
        resolveDefaultResponseMediaType(configuration),
        new DataweaveHypermediaPagingStrategy("#[link.next]", getExpressionLanguage()),
        getExpressionLanguage(),
        "payload.data");
  }

}
