package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.api.metadata.GetRestApi3ProjectVersionByProjectIdOrKeyOperationOrderByEnum;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectVersionByProjectIdOrKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Operations for GET /rest/api/3/project/{projectIdOrKey}/version
 */
public class GetRestApi3ProjectVersionByProjectIdOrKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal "{projectIdOrKey}" placeholder. The brace is escaped so the regex does not
   * read it as a quantifier.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile("\\{projectIdOrKey}");

  /**
   * MULTIMAP is the format the builder uses for all query parameters below, including those passed
   * in through parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns a paginated list of all versions in a project.
   * 
   * @param config Configuration parameters for the connector operations.
   * @param connection A connection to the REST server.
   * @param projectIdOrKey  The project ID or project key (case sensitive).
   * @param startAt  The index of the first item to return in a page of results (page offset).
   * @param maxResults  The maximum number of items to return per page.
   * @param orderBy  Order the results by a field:
   * 
   * *  `description` Sorts by version description.
   * *  `name` Sorts by version name.
   * @param query  Filter the results using a literal string. Versions with matching `name` or
   * `description` are returned (case insensitive).
   * @param status  A list of status values used to filter the results by version status.
   * This parameter accepts a comma-separated list.
   * @param expand  Use expand to include additional information in the response.
   * This parameter accepts a comma-separated list.
   * @param parameters Additional request parameters.
   * @param overrides Connector overrides, such as the response timeout.
   * @param streamingHelper streaming helper.
   * @param callback The completion callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Project Versions Paginated")
  @Summary("Returns a [paginated](#pagination) list of all versions in a project.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ProjectVersionByProjectIdOrKeyOutputMetadataResolver.class)
  @SuppressWarnings("unchecked")
  public void getRestApi3ProjectVersionByProjectIdOrKey(
                                                        @Config RestConfiguration config,
                                                        @Connection RestConnection connection,
                                                        @DisplayName("Project Id Or Key") @Summary("The project ID or project key (case sensitive).") String projectIdOrKey,
                                                        @Optional(
                                                            defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                                                        @Optional(
                                                            defaultValue = "50") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
                                                        @Optional @DisplayName("Order By") @Summary("[Order](#ordering) the results by a field:\n\n*  `description` Sorts by version description.\n*  `name` Sorts by version name.") GetRestApi3ProjectVersionByProjectIdOrKeyOperationOrderByEnum orderBy,
                                                        @Optional @DisplayName("query") @Summary("Filter the results using a literal string. Versions with matching `name` or `description` are returned (case insensitive).") String query,
                                                        @Optional @DisplayName("status") @Summary("A list of status values used to filter the results by version status. This parameter accepts a comma-separated list.") String status,
                                                        @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information in the response. This parameter accepts a comma-separated list.") String expand,
                                                        @ParameterGroup(
                                                            name = "Request Parameters") NonEntityRequestParameters parameters,
                                                        @ParameterGroup(
                                                            name = "Connector Overrides") ConfigurationOverrides overrides,
                                                        @SuppressWarnings("rawtypes") StreamingHelper streamingHelper,
                                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/project/{projectIdOrKey}/version";
    // projectIdOrKey is percent-encoded as a single path segment. A null projectIdOrKey throws
    // before the builder is created.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));

    // Each optional argument is passed as null when it is unset. Paging defaults to startAt 0 and
    // maxResults 50 when the declared defaults apply. For example, with both defaults, the query
    // carries startAt=0 and maxResults=50.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            // Headers format accepted by the endpoint
            .addHeader("accept", "application/json")
            // Query parameters accepted by the endpoint
            .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
            .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
            .addQueryParam("orderBy", orderBy != null ? orderBy.getValue() : null)
            .addQueryParam("query", query)
            .addQueryParam("status", status)
            .addQueryParam("expand", expand);

    // The outcome is reported through the callback, using the overrides' response timeout in
    // milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
