package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.api.metadata.GetRestApi3ProjectComponentByProjectIdOrKeyOperationOrderByEnum;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectComponentByProjectIdOrKeyOutputMetadataResolver;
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
 * Mule operation that fetches one page of a project's components, with optional paging, ordering
 * and text filtering sent as query parameters.
 */
public class GetRestApi3ProjectComponentByProjectIdOrKeyOperation extends BaseRestOperation {

  /**
   * The following pattern stands for declaring path variables {projectIdOrKey}
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile("\\{projectIdOrKey}");

  /**
   * MULTIMAP is the query format shared by these operations; here it also governs how startAt,
   * maxResults, orderBy and query are sent.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns a [paginated](#pagination) list of all components in a project.
   * 
   * @param config Configuration that allows users to set default operation overrides, HTTP client configurations and proxy settings
   * @param connection Allow users to customize connections to the applications reflected in the connector through the use of a Cloud Connector
   * @param projectIdOrKey The project ID or project key (case sensitive).
   * @param startAt The index of the first item to return in a page of results (page offset).
   * @param maxResults The maximum number of items to return per page.
   * @param orderBy [Order](#ordering) the results by a field:
   * 
   *  *  `description` Sorts by the component description.
   * @param query Filter the results using a literal string. Components with a matching `name` or `description` are returned (case insensitive).
   * @param parameters Optional query and uri parameters to be used according to the swagger specification
   * @param overrides Component params that can be set per operation
   * @param streamingHelper Streaming Helper automatically handled by the engine in order to properly handle streaming when deserializing InputStream params
   * @param callback The Completion Callback used to return the proper result of the operation execution
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Project Components Paginated")
  @Summary("Returns a [paginated](#pagination) list of all components in a project.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ProjectComponentByProjectIdOrKeyOutputMetadataResolver.class)
  public void getRestApi3ProjectComponentByProjectIdOrKey(@Config RestConfiguration config,
                                                          @Connection RestConnection connection,
                                                          @DisplayName("Project Id Or Key") @Summary("The project ID or project key (case sensitive).") String projectIdOrKey,
                                                          @Optional(
                                                              defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                                                          @Optional(
                                                              defaultValue = "50") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
                                                          @Optional @DisplayName("Order By") @Summary("[Order](#ordering) the results by a field:\n\n" + "*  `description` Sorts by the component description.") GetRestApi3ProjectComponentByProjectIdOrKeyOperationOrderByEnum orderBy,
                                                          @Optional @DisplayName("query") @Summary("Filter the results using a literal string. Components with a matching `name` or `description` are returned (case insensitive).") String query,
                                                          @ParameterGroup(
                                                              name = "Request Parameters") NonEntityRequestParameters parameters,
                                                          @ParameterGroup(
                                                              name = "Connector Overrides") ConfigurationOverrides overrides,
                                                          StreamingHelper streamingHelper,
                                                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The {projectIdOrKey} placeholder must match PROJECT_ID_OR_KEY_PATTERN exactly or it stays
    // unreplaced in the URL.
    String requestPath = "/rest/api/3/project/{projectIdOrKey}/component";

    // Path variables
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));


    // startAt and maxResults default to 0 and 50 through @Optional, but each query parameter is
    // still null-guarded: a null value is passed to the builder as null rather than the string
    // "null". orderBy is sent as the enum's getValue() text, not its Java constant name. For
    // example, startAt=50 with maxResults=50 requests the second page of 50 items.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json")
            .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
            .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
            .addQueryParam("orderBy", orderBy != null ? orderBy.getValue() : null).addQueryParam("query", query);

    // Completes through the callback, using the per-operation response timeout in milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
