/*
 * Builds a paged search over GET /search.json. A factory closure captures the query, sort_by and
 * sort_order values and builds a request from whatever connection it is given. A page-number
 * paging provider receives that factory, the page parameter name, the starting page and the
 * expression that selects each response's results.
 */
package com.garletia.connectors.zendesk.internal.operation.sidecar.paging;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.util.function.Function;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetSearchJsonCitizenOperation extends BaseRestOperation {

  /**
   * Multimap query format applied to every builder the factory creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  public PagingProvider<RestConnection, TypedValue<String>> search(RestConfiguration config,String query, String sortBy, String sortOrder,
      int initialPageNumber, NonEntityRequestParameters parameters,
      ConfigurationOverrides overrides,

      StreamingHelper streamingHelper, ExpressionLanguage expressionLanguage) {

    // Deferred until the paging provider supplies a connection, so the base URI comes from that
    // connection and a new builder comes from each call.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/search.json";
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
          HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT)
          .addHeader("accept", "application/json")

          .addQueryParam("query", query)
          .addQueryParam("sort_by", sortBy)
          .addQueryParam("sort_order", sortOrder);

      return builder;


    };
    // "page" is the query parameter name handed to the provider, and #[payload.results] selects
    // the results field of each body; the timeout comes from the per-call overrides.
    return new PageNumberCitizenPagingProvider("page", initialPageNumber, requestFactory, expressionLanguage,
        streamingHelper, "#[payload.results]", resolveDefaultResponseMediaType(config),
        overrides.getResponseTimeoutAsMillis());
  }

}
