/*
 * Runs a paged search over tickets, users and organizations by returning a paging provider instead
 * of sending a request itself. The operation captures the query, the sort options and the request
 * parameters in a factory function that turns a RestConnection into a ready request builder. It
 * gives that function to a PageNumberPagingProvider along with several other inputs: the page key
 * name "page", the starting page number, the injected expression language, the expression
 * #[payload.results], the default response media type and the timeout.
 */
package com.garletia.connectors.zendesk.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.PageNumberPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.zendesk.internal.metadata.GetSearchjsonPagingMetadataResolver;

import java.util.function.Function;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetSearchjsonOperation extends BaseRestOperation {

  /**
   * Applied to the builder for every page request, so all pages share the same query string
   * format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Search")
  @Summary("Searches for tickets, users and organizations based on the user's search terms and returns a list of items that match the search terms.")
  @OutputResolver(output = GetSearchjsonPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getSearchjson(@Config RestConfiguration config,
                                                                          @DisplayName("query") @Summary("The search query") String query,
                                                                          @Optional @DisplayName("Sort by") @Summary("One of updated_at, created_at, priority, status, or ticket_type. Defaults to sorting by relevance") String sortBy,
                                                                          @Optional @DisplayName("Sort order") @Summary("One of asc or desc. Defaults to desc") String sortOrder,
                                                                          @Optional(defaultValue = "1") @Summary("The initial page to get in the first request") int initialPageNumber,
                                                                          @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                          StreamingHelper streamingHelper) {

    // Each call builds a fresh builder from the captured values and the connection it is given, so
    // every page request repeats the same path, headers and query values.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {

      String requestPath = "/search.json";

      return new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT)
          .addHeader("accept", "application/json")
          .addQueryParam("query", query)
          .addQueryParam("sort_by", sortBy)
          .addQueryParam("sort_order", sortOrder);

    };

    // The media type comes from the configuration's default, since this method declares no
    // @MediaType. #[payload.results] selects the results field of a response payload.
    return new PageNumberPagingProvider("page", initialPageNumber, requestFactory, expressionLanguage, streamingHelper, "#[payload.results]", resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());

  }

}
