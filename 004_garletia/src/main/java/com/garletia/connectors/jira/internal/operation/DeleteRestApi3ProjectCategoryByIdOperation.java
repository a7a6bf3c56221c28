/*
 * Sends a DELETE that removes one project category, identified only by a numeric id, and returns
 * no body. The method puts the id into the path template with a precompiled pattern and builds a
 * DELETE request against the connection's base URI, adding the caller's request parameters.
 * doVoidRequest then carries out the call and completes the callback. Unlike the project
 * operations, this path has no free-text segment, so no encoding utility is involved.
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

public class DeleteRestApi3ProjectCategoryByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal {id} placeholder; the brace is escaped because it is a regex
   * metacharacter.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * A shared constant, so this operation uses the same query-parameter format as its siblings.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The id parameter is a boxed Integer, so a null id would be written into the path as "null"
   * instead of failing here.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Remove Project Category")
  @Summary("Deletes a project category.\n" +
      "\n" +
      "**[Permissions](#permissions) required:** *Administer Jira* [global permission](https://confluence.")
  @MediaType("text/plain")
  public void deleteRestApi3ProjectCategoryById(@Config RestConfiguration config,
                                                @Connection RestConnection connection,
                                                @DisplayName("id") @Summary("ID of the project category to delete.") Integer id,
                                                @ParameterGroup(
                                                    name = "Request Parameters") NonEntityRequestParameters parameters,
                                                @ParameterGroup(
                                                    name = "Connector Overrides") ConfigurationOverrides overrides,
                                                StreamingHelper streamingHelper,
                                                CompletionCallback<String, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/projectCategory/{id}";
    // A plain decimal rendering of the id needs no path encoding. Example: id 10000 gives
    // /rest/api/3/projectCategory/10000.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

    // No extra query parameters or headers are added, so the request carries only what the
    // request-parameters group supplies.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The timeout in milliseconds comes from the connector overrides group of this call.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
