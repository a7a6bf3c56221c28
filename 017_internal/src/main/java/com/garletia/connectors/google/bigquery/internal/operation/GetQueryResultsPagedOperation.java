/*
 * Builds a paging provider over the results of one query job instead of fetching them directly.
 * The operation captures its arguments in a function that takes a RestConnection, fills the job
 * path with that connection's project id and the given job id, and sets the JSON headers and
 * paging query params. The provider receives this function together with the config, the
 * expression language, the streaming helper, the response media type and the timeout. As a result,
 * a request is built each time the function is applied to a connection, not when the operation
 * itself runs.
 */
package com.garletia.connectors.google.bigquery.internal.operation;

import com.garletia.connectors.google.bigquery.internal.config.RestConfiguration;
import com.garletia.connectors.google.bigquery.internal.connection.ConfigurationOverrides;
import com.garletia.connectors.google.bigquery.internal.connection.RestConnection;
import com.garletia.connectors.google.bigquery.internal.error.provider.BigQueryErrorTypeProvider;
import com.garletia.connectors.google.bigquery.internal.metadata.paging.AttributesPagingMetadataResolver;
import com.garletia.connectors.google.bigquery.internal.metadata.paging.QueryResultPagingMetadataResolver;
import com.garletia.connectors.google.bigquery.internal.params.NonEntityRequestParameters;
import com.garletia.connectors.google.bigquery.internal.service.paging.QueryResultPagingProvider;
import com.garletia.connectors.google.bigquery.internal.util.RestRequestBuilder;

import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Paged operation that returns a {@link QueryResultPagingProvider} over the results of a query job.
 */
public class GetQueryResultsPagedOperation extends BaseRestOperation {

  private static final Logger logger = LoggerFactory.getLogger(GetQueryResultsPagedOperation.class);
  /**
   * The template is filled by buildRequestPath; for example, project "p1" and job "j9" give
   * "/projects/p1/queries/j9".
   */
  public static final String GET_RESULT_JOB_PATH = "/projects/{projectId}/queries/{jobId}";
  /**
   * The opening brace is escaped because a bare "{" in regex syntax starts a repetition, and
   * Pattern.compile would reject "{projectId}" as an illegal repetition.
   */
  private static final Pattern BIGQUERY_PROJECT_ID_PATTERN = Pattern.compile("\\{projectId}");
  private static final Pattern BIGQUERY_JOB_ID_PATTERN = Pattern.compile("\\{jobId}");
  /**
   * Injected by the runtime rather than passed as an operation parameter; its only use here is
   * being handed to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Returns the provider without making any HTTP call. The connection is not a parameter, because
   * it enters only when requestFactory is applied. The Integer arguments are turned into text only
   * when non-null, so the defaults send startIndex as "0" and maxResults as "30". The timeout goes
   * to the provider as a raw amount plus its unit, unlike JobOperation, which converts it to
   * milliseconds first.
   */
  @Throws(BigQueryErrorTypeProvider.class)
  @DisplayName("Get Query Results")
  @OutputResolver(output = QueryResultPagingMetadataResolver.class,
      attributes = AttributesPagingMetadataResolver.class)
  public QueryResultPagingProvider getQueryResults(@Config RestConfiguration config,
                                                   @Optional @DisplayName("Job Id") String jobId,
                                                   @Optional(
                                                       defaultValue = "0") @DisplayName("Start Index") @Summary("Zero-based index of the starting row.") Integer startIndex,
                                                   @Optional(
                                                       defaultValue = "30") @DisplayName("Max Results") @Summary("The maximum number of comments to return per page.") Integer maxResults,
                                                   @Optional @DisplayName("Page Token") @Summary("The token for continuing a previous list request on the next page.") String pageToken,
                                                   @Optional @DisplayName("Location") @Summary("The geographic location of the job.") String location,
                                                   @Optional @DisplayName("Time out") @Summary("Specifies the maximum amount of time, in milliseconds, to wait for the query to complete.") String timeoutMs,
                                                   @ParameterGroup(
                                                       name = "Request Parameters") NonEntityRequestParameters parameters,
                                                   @ParameterGroup(
                                                       name = "Connector Overrides") ConfigurationOverrides overrides,
                                                   StreamingHelper streamingHelper) {

    // The lambda closes over the operation's arguments, so every request it builds carries the
    // same job id, paging values and headers. Only the base URI and the project id come from the
    // connection passed in.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      final String requestPath = buildRequestPath(GET_RESULT_JOB_PATH, connection.getProjectId(), jobId);
      return new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(RestRequestBuilder.QueryParamFormat.MULTIMAP)
          .addHeader("accept", "application/json")
          .addHeader("content-type", "application/json")
          .addQueryParam("startIndex", startIndex != null ? String.valueOf(startIndex) : null)
          .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
          .addQueryParam("timeoutMs", timeoutMs)
          .addQueryParam("location", location)
          .addQueryParam("pageToken", pageToken);
    };

    logger.info("Query Results Params: {} ", requestFactory);
    // The response media type is resolved from config once, here, and the same value is handed
    // over for all pages.
    return new QueryResultPagingProvider(config, requestFactory, expressionLanguage, streamingHelper,
                                         resolveDefaultResponseMediaType(config),
                                         overrides.getResponseTimeout(), overrides.getResponseTimeoutUnit());
  }

  /**
   * Fills projectId first and then jobId, replacing every occurrence of each placeholder.
   */
  private String buildRequestPath(String mainData, String projectId, String jobId) {
    mainData = replaceMatcher(mainData, BIGQUERY_PROJECT_ID_PATTERN, projectId);
    return replaceMatcher(mainData, BIGQUERY_JOB_ID_PATTERN, jobId);
  }

  /**
   * Matcher.replaceAll returns a new string with every match replaced; mainData itself is not
   * changed, since strings are immutable.
   */
  private String replaceMatcher(String mainData, Pattern pattern, String replacement) {
    final Matcher matcher = pattern.matcher(mainData);
    return matcher.replaceAll(replacement);
  }
}
