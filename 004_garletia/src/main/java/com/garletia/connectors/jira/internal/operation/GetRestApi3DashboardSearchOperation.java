package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.api.metadata.OrderByEnum;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3DashboardSearchOutputMetadataResolver;

import java.io.InputStream;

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
 * Returns a [paginated](#pagination) list of dashboards.
 */
public class GetRestApi3DashboardSearchOperation extends BaseRestOperation {

  /**
   * All query parameters in this operation are encoded in MULTIMAP format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns a [paginated](#pagination) list of dashboards.
   * 
   * @param config The configuration instance associated with the operation.
   * @param connection The connection instance assigned by the Mule runtime.
   * @param dashboardName String used to perform a case-insensitive partial match with `name`.
   * @param accountId User account ID used to return dashboards with the matching `owner.accountId`.
   * @param owner This parameter is deprecated because of privacy changes. Use `accountId` instead.
   * @param groupname Group name used to returns dashboards that are shared with a group that matches `sharePermissions.group.name`.
   * @param projectId Project ID used to returns dashboards that are shared with a project that matches `sharePermissions.project.id`.
   * @param orderBy [Order](#ordering) the results by a field:
   *  *  `description` Sorts by dashboard description.
   * @param startAt The index of the first item to return in a page of results (page offset).
   * @param maxResults The maximum number of items to return per page.
   * @param expand Use [expand](#expansion) to include additional information about dashboard in the response.
   * @param parameters Query and header parameters
   * @param overrides Configuration overrides for this operation
   * @param streamingHelper Mechanism for streaming content into and out of the operation
   * @param callback An object used to return the response of the operation
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Dashboards Paginated")
  @Summary("Returns a [paginated](#pagination) list of dashboards.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3DashboardSearchOutputMetadataResolver.class)
  public void getRestApi3DashboardSearch(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @Optional @DisplayName("Dashboard Name") @Summary("String used to perform a case-insensitive partial match with `name`.") String dashboardName,
      @Optional @DisplayName("Account Id") @Summary("User account ID used to return dashboards with the matching `owner.accountId`.") String accountId,
      @Optional @DisplayName("owner") @Summary("This parameter is deprecated because of privacy changes. Use `accountId` instead. See the [migration guide](https://developer.") String owner,
      @Optional @DisplayName("groupname") @Summary("Group name used to returns dashboards that are shared with a group that matches `sharePermissions.group.name`.") String groupname,
      @Optional @DisplayName("Project Id") @Summary("Project ID used to returns dashboards that are shared with a project that matches `sharePermissions.project.id`.") Integer projectId,
      @Optional(defaultValue = "NAME") @DisplayName("Order By") @Summary("[Order](#ordering) the results by a field:\n\n*  `description` Sorts by dashboard description.") OrderByEnum orderBy,
      @Optional(defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
      @Optional(defaultValue = "50") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
      @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information about dashboard in the response.") String expand,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Fixed search path. Every filter is passed as a query parameter, not as part of the path.
    String requestPath = "/rest/api/3/dashboard/search";

    // String filters are passed through unchanged, and null means the value was not supplied.
    // projectId, startAt and maxResults are converted with String.valueOf only when non-null. With
    // the defaults, orderBy sends NAME's getValue() text, startAt sends "0" and maxResults sends
    // "50". Both owner and accountId are sent when both are set, and this code does not check that
    // they agree.
    RestRequestBuilder builder =
        new RestRequestBuilder(
            connection.getBaseUri(),
            requestPath,
            HttpConstants.Method.GET,
            parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("dashboardName", dashboardName)
                .addQueryParam("accountId", accountId)
                .addQueryParam("owner", owner)
                .addQueryParam("groupname", groupname)
                .addQueryParam(
                    "projectId",
                    projectId != null ? String.valueOf(projectId) : null)
                .addQueryParam("orderBy", orderBy != null ? orderBy.getValue() : null)
                .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
                .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
                .addQueryParam("expand", expand);

    // Sends the request with the per-operation timeout from the overrides. The outcome arrives
    // through the callback.
    doRequest(
        config,
        connection,
        builder,
        overrides.getResponseTimeoutAsMillis(),
        streamingHelper,
        callback);

  }
}
