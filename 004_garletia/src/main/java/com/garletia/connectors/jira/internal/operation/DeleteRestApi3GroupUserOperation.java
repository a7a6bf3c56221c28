/*
 * Removes a user from a Jira group with a DELETE whose target is given entirely by query
 * parameters. The method chains groupname, the optional username and accountId onto a builder for
 * the fixed /rest/api/3/group/user path. It then hands sending and completion to the inherited
 * doVoidRequest with the configured response timeout.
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
 * Operate on the REST resource {@code /rest/api/3/group/user}.
 *
 *    <p>Removes a user from a group.
 */
public class DeleteRestApi3GroupUserOperation extends BaseRestOperation {
  
  /**
   * Shared query parameter format that is set on each builder this operation creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  @Throws({ RequestErrorTypeProvider.class })
  @DisplayName("Remove User From Group")
  @Summary("Removes a user from a group.")
  @MediaType("text/plain")
  public void deleteRestApi3GroupUser(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("groupname") @Summary("The name of the group.") String groupname,
      @Optional @DisplayName("username") @Summary(
          "This parameter is no longer available and will be removed from the documentation soon.") String username,
      @DisplayName("Account Id") @Summary(
          "The account ID of the user, which uniquely identifies the user across all Atlassian products.") String accountId,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    // Fixed path with no placeholders; both the group and the user travel as query parameters.
    String requestPath = "/rest/api/3/group/user";
    // username is forwarded even when null, and addQueryParam decides what happens to it.
    // groupname and accountId are passed exactly as supplied, with no local checks.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addQueryParam("groupname", groupname).addQueryParam("username", username)
        .addQueryParam("accountId", accountId);
    // The result and any error reach the caller only through callback, because the method returns
    // nothing.
    super.doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
