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
public class GetAllRecipesHypermediaBodyPaginationOperation extends BaseRestOperation {

  /**
   * Returns a provider instead of fetching now: each page is requested only when the runtime asks
   * for it, with the connection it passes in. Errors raised while fetching pages are typed by
   * RestErrorTypeProvider.
   */
  @Throws(RestErrorTypeProvider.class)
  public PagingProvider<RestConnection, TypedValue<String>> getAllRecipesHypermediaBodyPagination(@Config RestConfiguration configuration) {
    // The URL of the next page is read from the body of each answer, "#[payload.nextLink]"; the
    // items come from "payload.data".
    return new RestPagingDataWeaveProvider(
        restConnection -> HttpRequest.builder().uri(restConnection.getBaseUri() + "/recipes-hypermedia-body"),
        resolveDefaultResponseMediaType(configuration),
        new DataweaveHypermediaPagingStrategy("#[payload.nextLink]", getExpressionLanguage()),
        getExpressionLanguage(),
        "payload.data");
  }

}
