/*
 * Deletes a dashboard by sending an HTTP DELETE to /rest/api/3/dashboard/{id} with the caller's id
 * substituted into the path. The method fills the template, builds a bodiless request from the
 * connection's base URI, the filled path and the non-entity request parameters, and hands it to
 * the inherited doVoidRequest. That call receives the override timeout and streaming helper, and
 * reports success or failure through the completion callback.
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
 * REST operation Delete Dashboard
 */
public class DeleteRestApi3DashboardByIdOperation extends BaseRestOperation {

  private static final String URI_TEMPLATE =
      "/rest/api/3/dashboard/{id}";
  /**
   * '{' is escaped because it is a regex metacharacter; the pattern matches only the literal {id}
   * token.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Dashboard")
  @Summary("Deletes a dashboard.\n\n**[Permissions](#permissions) required:** None\n\nThe dashboard to be deleted must be owned by the user.\n")
  @MediaType("text/plain")
  public void deleteRestApi3DashboardById(@Config RestConfiguration config,
                                          @Connection RestConnection connection,
                                          @DisplayName("id") @Summary("The ID of the dashboard.") String id,
                                          @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                          StreamingHelper streamingHelper,
                                          CompletionCallback<String, HttpResponseAttributes> callback) {
    String path = URI_TEMPLATE;
    // Example: id 10100 makes the path /rest/api/3/dashboard/10100. The id is used unencoded as a
    // Matcher replacement, so '$' or '\' in it are treated as group references or escapes, and a
    // null id throws NullPointerException here.
    path = ID_PATTERN.matcher(path).replaceAll(id);

    // No body or extra header is attached; beyond the path, only the parameter group and the
    // MULTIMAP query layout shape the request.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The timeout is converted from the overrides to milliseconds, and the outcome reaches the
    // flow through callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(),
                  streamingHelper, callback);
  }
}
