/*
 * Lists workflow schemes page by page, excluding drafts, by returning a paging provider instead of
 * making a single request. The operation builds a request factory that, given a RestConnection,
 * produces a GET builder for the scheme list with the page size already set. An
 * OffsetPagingProvider receives that factory, the name of the offset parameter and its starting
 * value. The provider uses the injected expression language to pull each page's items from the
 * "values" field of the response payload.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.OffsetPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3WorkflowschemePagingMetadataResolver;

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

/**
 * Returns a [paginated](#pagination) list of all workflow schemes, not
 * including draft workflow schemes.
 */
public class GetRestApi3WorkflowschemeOperation extends BaseRestOperation {

  /**
   * Query-parameter format set on every builder the request factory produces.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Injected by the runtime rather than passed in; it is handed to the paging provider, which uses
   * it to evaluate the "#[payload.values]" item expression on each page.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Returns a [paginated](#pagination) list of all workflow schemes, not
   * including draft workflow schemes.
   * 
   * @param startAt    The index of the first item to return in a page of results
   *                   (page offset).
   * @param maxResults The maximum number of items to return per page.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get All Workflow Schemes")
  @Summary("Returns a [paginated](#pagination) list of all workflow schemes, not including draft workflow schemes.")
  @OutputResolver(output = GetRestApi3WorkflowschemePagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getRestApi3Workflowscheme(@Config RestConfiguration config,
                                                                                      @Optional(defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                                                                                      @Optional(defaultValue = "50") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
                                                                                      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                      StreamingHelper streamingHelper) {
    // No connection is passed to this method; the factory receives one from the paging provider,
    // so building the request waits until the provider asks for a page.
    Function<RestConnection, RestRequestBuilder> requestFactory =
        connection -> {
          // The path is fixed, so no placeholder substitution is needed.
          String requestPath = "/rest/api/3/workflowscheme";
          // startAt is not added here; only maxResults is set, and a null maxResults is passed on
          // as null. With the defaults, maxResults is "50".
          RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null);
          // Each call returns a new builder.
          return builder;
        };
    // The provider receives the offset parameter's name "startAt" and the initial value (default
    // 0) to manage the offset itself; "#[payload.values]" selects the list of items from each
    // response; the media type comes from the configuration, and the timeout from the overrides.
    return new OffsetPagingProvider("startAt", startAt, requestFactory, expressionLanguage, streamingHelper, "#[payload.values]",
                                    resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
  }
}
