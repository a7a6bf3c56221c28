/*
 * Builds a paging provider over the jobs listed under the connection's project, without making any
 * call when the operation runs. The operation captures its filters in a function that takes a
 * RestConnection, fills that connection's project id into the jobs path, and adds the JSON headers
 * and the listing query params. The provider receives this function together with the config, the
 * injected expression language, the streaming helper, the charset-resolved JSON media type, and
 * the raw timeout amount and unit. Each request is built only when the function is applied to a
 * connection.
 */
package com.garletia.connectors.google.bigquery.internal.operation;

import com.garletia.connectors.google.bigquery.internal.config.RestConfiguration;
import com.garletia.connectors.google.bigquery.internal.connection.ConfigurationOverrides;
import com.garletia.connectors.google.bigquery.internal.connection.RestConnection;
import com.garletia.connectors.google.bigquery.internal.error.provider.BigQueryErrorTypeProvider;
import com.garletia.connectors.google.bigquery.internal.metadata.paging.ListJobsPagingMetadataResolver;
import com.garletia.connectors.google.bigquery.internal.params.NonEntityRequestParameters;
import com.garletia.connectors.google.bigquery.internal.service.paging.ListJobsPagingProvider;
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
 * Paged operation that returns a {@link ListJobsPagingProvider} over the jobs of the connection's project.
 */
public class ListJobsPagedOperation extends BaseRestOperation {

  private static final Logger logger = LoggerFactory.getLogger(ListJobsPagedOperation.class);
  /**
   * A single placeholder is filled from the connection; for example, project "p1" gives
   * "/projects/p1/jobs".
   */
  public static final String JOB_PATH = "/projects/{projectId}/jobs";

  /**
   * The brace is escaped because a bare "{" starts a regex repetition, and Pattern.compile would
   * reject the unescaped template.
   */
  private static final Pattern BIGQUERY_PROJECT_ID_PATTERN = Pattern.compile("\\{projectId}");

  /**
   * Injected by the runtime instead of passed as a parameter; its only use here is being passed to
   * the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Returns the provider; the connection is not a parameter, because it enters only through
   * requestFactory. Optional string filters left unset arrive as null and are passed to
   * addQueryParam unchanged, and maxResults defaults to 30, which is sent as "30".
   */
  @Throws(BigQueryErrorTypeProvider.class)
  @DisplayName("List Jobs")
  @OutputResolver(output = ListJobsPagingMetadataResolver.class)
  public ListJobsPagingProvider listJobs(@Config RestConfiguration config,
                                         @Optional(
                                             defaultValue = "application/json") @DisplayName("Content Type") String contentType,
                                         @Optional(
                                             defaultValue = "30") @DisplayName("Max Results") @Summary("The maximum number of comments to return per page.") Integer maxResults,
                                         @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                                         @Optional @DisplayName("Page Token") @Summary("The token for continuing a previous list request on the next page.") String pageToken,
                                         @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                                         @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                                         @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
                                         @Optional @DisplayName("Min Created Time") @Summary("Min value for job creation time, in milliseconds since the POSIX epoch. (RFC 3339 date-time).") String minCreationTime,
                                         @Optional @DisplayName("Max Created Time") @Summary("Max value for job creation time, in milliseconds since the POSIX epoch. (RFC 3339 date-time).") String maxCreationTime,
                                         @ParameterGroup(
                                             name = "Request Parameters") NonEntityRequestParameters parameters,
                                         @ParameterGroup(
                                             name = "Connector Overrides") ConfigurationOverrides overrides,
                                         StreamingHelper streamingHelper) {
    // The lambda closes over every argument, so each request it builds carries the same filters
    // and page token. Only the base URI and the project id depend on the connection passed in.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      final String requestPath = buildRequestPath(JOB_PATH, connection.getProjectId());
      // prettyPrint is a primitive boolean, so String.valueOf always yields "true" or "false" and
      // it is never null, unlike maxResults, which is converted only when non-null.
      return new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(RestRequestBuilder.QueryParamFormat.MULTIMAP)
          .addHeader("accept", "application/json")
          .addHeader("content-type", "application/json")
          .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
          .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
          .addQueryParam("quotaUser", quotaUser)
          .addQueryParam("userIp", userIp)
          .addQueryParam("pageToken", pageToken)
          .addQueryParam("fields", fields)
          .addQueryParam("minCreationTime", minCreationTime)
          .addQueryParam("maxCreationTime", maxCreationTime);
    };

    logger.debug("Query params Params: {} ", requestFactory);
    // The media type is resolved from config once, here. The timeout is handed over as an amount
    // plus its unit rather than in milliseconds.
    return new ListJobsPagingProvider(config, requestFactory, expressionLanguage, streamingHelper,
                                      resolveDefaultResponseMediaType(config),
                                      overrides.getResponseTimeout(), overrides.getResponseTimeoutUnit());
  }

  /**
   * Replaces every "{projectId}" in the template with the connection's project id.
   */
  private String buildRequestPath(String mainData, String projectId) {
    return replaceMatcher(mainData, BIGQUERY_PROJECT_ID_PATTERN, projectId);
  }

  /**
   * Returns a new string with every match of the given pattern replaced by the given value;
   * mainData itself is left unchanged.
   */
  private String replaceMatcher(String mainData, Pattern bigqueryProjectIdPattern, String projectId) {
    final Matcher projectIdMatcher = bigqueryProjectIdPattern.matcher(mainData);
    return projectIdMatcher.replaceAll(projectId);
  }

}
