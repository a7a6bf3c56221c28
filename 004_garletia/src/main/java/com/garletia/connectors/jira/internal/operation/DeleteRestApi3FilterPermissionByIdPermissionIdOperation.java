/*
 * Removes one share permission from a Jira filter by sending a DELETE to a path built from two
 * integer IDs. The method fills both placeholders into the template in turn and builds the request
 * on the connection's base URI with no extra headers or query parameters. The inherited
 * doVoidRequest then sends it and reports through a String-typed callback.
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

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Operate on the REST resource {@code /rest/api/3/filter/{id}/permission/{permissionId}}.
 *
 *    <p>Deletes a share permission from a filter.
 */
public class DeleteRestApi3FilterPermissionByIdPermissionIdOperation extends BaseRestOperation {
  
  /**
   * Matches only the literal {id}. It cannot match {permissionId}, so the two substitutions do not
   * interfere.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  
  /**
   * Matches the literal {permissionId} placeholder and is shared by all calls.
   */
  private static final Pattern PERMISSION_ID_PATTERN = Pattern.compile("\\{permissionId}");
  
  /**
   * Query parameter format applied to the one builder each call creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  /**
   * Declared with a text/plain media type and no output resolver, unlike the JSON-returning
   * favourite operation.
   */
  @Throws({ RequestErrorTypeProvider.class })
  @DisplayName("Delete Share Permission")
  @Summary("Deletes a share permission from a filter.")
  @MediaType("text/plain")
  public void deleteRestApi3FilterPermissionByIdPermissionId(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the filter.") Integer id,
      @DisplayName("Permission Id") @Summary("The ID of the share permission.") Integer permissionId,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    // The template holds two placeholders, and each is replaced by its own pattern below.
    String requestPath = "/rest/api/3/filter/{id}/permission/{permissionId}";
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // With filter 7 and permission 3, the two steps give /rest/api/3/filter/7/permission/3. A null
    // Integer would appear as the text null.
    requestPath = PERMISSION_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(permissionId));
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);
    // Unlike doRequest, this call is not given the configuration. The overrides timeout is still
    // passed in milliseconds, and the outcome reaches the caller only through callback.
    super.doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
