/*
 * Deletes a Jira group that is named in query parameters rather than in the path. The method
 * builds a DELETE against the fixed /rest/api/3/group path and adds groupname and the optional
 * swapGroup. It then hands the request to the inherited doVoidRequest with the overrides timeout
 * and a String-typed completion callback.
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

import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * Operate on the REST resource {@code /rest/api/3/group}.
 *
 *    <p>Deletes a group.
 */
public class DeleteRestApi3GroupOperation extends BaseRestOperation {
  
  /**
   * Shared query parameter format that is set on every builder this class creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  @Throws({ RequestErrorTypeProvider.class })
  @DisplayName("Remove Group")
  @Summary("Deletes a group.")
  @MediaType("text/plain")
  public void deleteRestApi3Group(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("groupname") @Summary("The name of the group.") String groupname,
      @Optional @DisplayName("Swap Group") @Summary(
          "The group to transfer restrictions to. Only comments and worklogs are transferred.") String swapGroup,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    // The path has no placeholders, so no pattern substitution is needed; the group is identified
    // only by query parameters.
    String requestPath = "/rest/api/3/group";
    // For example, groupname admins with swapGroup jira-users gives a DELETE on /rest/api/3/group
    // that carries both values as query parameters. addQueryParam decides how a null swapGroup is
    // handled.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addQueryParam("groupname", groupname).addQueryParam("swapGroup", swapGroup);
    // The connection, builder, timeout in milliseconds, streaming helper and callback are passed
    // on unchanged, and the method itself returns nothing.
    super.doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
