/*
 * Fetches one page of published classic workflows with a GET request, optionally narrowed to given
 * workflow names and expanded with extra detail. The paging values are converted to text, the name
 * list is stripped of null entries, and the expand string is forwarded unchanged. All of these are
 * added to a RestRequestBuilder created on each call from the connection's base URI and the shared
 * request parameters. The builder then goes to the inherited doRequest with the timeout override
 * and the completion callback. The class keeps no state beyond its static query format constant.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3WorkflowSearchOutputMetadataResolver;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Returns a [paginated](#pagination) list of published classic workflows.
 */
public class GetRestApi3WorkflowSearchOperation extends BaseRestOperation {

  /** How query parameter are formatted */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Workflows Paginated")
  @Summary("Returns a [paginated](#pagination) list of published classic workflows.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3WorkflowSearchOutputMetadataResolver.class)
  public void getRestApi3WorkflowSearch(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @Optional(defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
      @Optional(defaultValue = "50") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
      @Optional @NullSafe @DisplayName("Workflow Name") @Summary("The name of a workflow to return.") List<String> workflowNames,
      @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information in the response. This parameter accepts a comma-separated list.") String expand,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // This is a fixed path with no placeholders, so no substitution step is needed.
    String requestPath = "/rest/api/3/workflow/search";

    // The Java parameter workflowNames is sent under the query name workflowName. Null entries are
    // filtered out first, so names ["A", null, "B"] give a list of two values, and an omitted list
    // gives an empty one. The null checks on startAt and maxResults keep String.valueOf from
    // producing the text "null".
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
        .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
        .addQueryParams("workflowName", workflowNames.stream().filter(Objects::nonNull).collect(Collectors.toList()))
        .addQueryParam("expand", expand);

    // The method returns nothing, and the response stream and HTTP attributes reach the caller
    // through the callback handed to doRequest.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }



}
