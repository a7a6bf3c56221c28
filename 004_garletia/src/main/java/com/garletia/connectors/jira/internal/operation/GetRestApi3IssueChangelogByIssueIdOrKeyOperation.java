/*
 * Returns a paging provider over an issue's changelog instead of making a request at once. The
 * method captures its parameters in a factory that builds a GET request for a given connection. It
 * then wraps the factory, the starting offset, the injected expression language and the streaming
 * helper in an OffsetPagingProvider. The provider decides when the factory runs and uses the
 * expression "#[payload.values]" on each reply. The default response media type comes from the
 * configuration.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueChangelogByIssueIdOrKeyPagingMetadataResolver;

import java.util.function.Function;
import java.util.regex.Pattern;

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
 * Get Change Logs
 * <p>
 * Returns a [paginated](#pagination) list of all changelogs for an issue sorted
 * by date, starting from the oldest.
 */
public class GetRestApi3IssueChangelogByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Compiled once and shared by every factory call. The brace is escaped so the regex matches the
   * literal "{issueIdOrKey}" placeholder.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");

  /**
   * Query format set on each builder the factory returns.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The runtime injects this field. The method only passes it to OffsetPagingProvider alongside
   * the "#[payload.values]" expression, so it must be set before the operation runs.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Change Logs")
  @Summary("Returns a [paginated](#pagination) list of all changelogs for an issue sorted by date, starting from the oldest.")
  @OutputResolver(output = GetRestApi3IssueChangelogByIssueIdOrKeyPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getRestApi3IssueChangelogByIssueIdOrKey(
                                                                                                    @Config RestConfiguration config,

                                                                                                    @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") String issueIdOrKey,

                                                                                                    @Optional(defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,

                                                                                                    @Optional(defaultValue = "100") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,

                                                                                                    @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,

                                                                                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

                                                                                                    StreamingHelper streamingHelper) {

    // Each call creates a fresh builder from the connection it is given, so builders are never
    // shared between calls. The lambda captures issueIdOrKey, maxResults and parameters from this
    // invocation.
    Function<RestConnection, RestRequestBuilder> requestFactory = (connection) -> {

      String requestPath = "/rest/api/3/issue/{issueIdOrKey}/changelog";

      // The path is rebuilt inside the factory, so each call starts again from the template. For
      // example, "PROJ-7" yields "/rest/api/3/issue/PROJ-7/changelog".
      requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath)
          .replaceAll(issueIdOrKey);

      // maxResults is converted only when non-null; with the default, "100" is sent. startAt is
      // deliberately left out here, because it is handed to the paging provider together with its
      // parameter name.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                          parameters)
                                                              .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                              .addHeader("accept", "application/json")
                                                              .addQueryParam("maxResults",
                                                                             maxResults != null ? String.valueOf(maxResults)
                                                                                 : null);

      return builder;
    };

    // The provider receives the query parameter name "startAt" and the first offset (0 by
    // default). The "#[payload.values]" expression refers to the values field of each reply
    // payload. The media type is resolved from config, and the timeout is taken in milliseconds
    // from the overrides group.
    return new OffsetPagingProvider("startAt", startAt, requestFactory, expressionLanguage, streamingHelper,
                                    "#[payload.values]", resolveDefaultResponseMediaType(config),
                                    overrides.getResponseTimeoutAsMillis());

  }

}
